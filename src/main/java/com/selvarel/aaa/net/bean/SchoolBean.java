/*
 * Pairs a name with a list of SchoolNumBean entries, each holding a single num string, all through
 * private fields and accessors.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolBean {
    private String name;
    private List<SchoolNumBean> schoolNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * until a list has been assigned.
     */
    public List<SchoolNumBean> getSchoolNum() {
        return schoolNum;
    }

    public void setSchoolNum(List<SchoolNumBean> schoolNum) {
        this.schoolNum = schoolNum;
    }

    public static class SchoolNumBean implements Serializable {
        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
