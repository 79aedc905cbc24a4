/*
 * Holds the user's current points and the history of point changes, each change being a name, a
 * time and a signed amount.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：积分及积分记录
 */
public class CreditsBean implements Serializable {
    //当前积分
    private int jf;
    /**
     * The history entries are Serializable too, because serializing this bean also writes them.
     */
    private List<IntegralHistoryBean> integralHistory;

    public int getJf() {
        return jf;
    }

    public List<IntegralHistoryBean> getIntegralHistory() {
        return integralHistory;
    }

    /**
     * integral is positive for points gained and negative for points spent.
     */
    public static class IntegralHistoryBean implements Serializable {
        private String name;
        private String addTime;
        private int integral;

        public String getName() {
            return name;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
