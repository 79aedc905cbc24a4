package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：物流信息
 * cname, img and phone describe the carrier, dz is the delivery address and wuliu the tracking
 * record.
 */
public class LogisticsInfo implements Serializable {
    private String cname;
    private String img;
    private String phone;
    private String dz;
    private WuliuBean wuliu;

    public String getCname() {
        return cname;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getDz() {
        return dz;
    }

    public WuliuBean getWuliu() {
        return wuliu;
    }

    public static class WuliuBean implements Serializable {
        //运单号
        private String logisticCode;
        private List<TracesBean> traces;

        public String getLogisticCode() {
            return logisticCode;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean implements Serializable {
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
