package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * One row of the category menu: a name and the sex it is for.
 */
public class MenuPopwindowBean implements Serializable {
    private String id;
    private String name;
    private String sex;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
