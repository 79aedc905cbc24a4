package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：收货地址
 * addressType 2 is a regular address (city, province, area), anything else a school address
 * (areaName, build). defaultAddress 2 marks the default address.
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    private int addressType;
    private String city;
    private String province;
    private String area;
    //学校名称
    private String areaName;
    //楼栋
    private String build;
    private String detailedAddress;
    private int defaultAddress;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBuild() {
        return build;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }
}
