package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：收货地址
 * addressType 2 is a regular address (city, province, area), anything else a school address
 * (areaName, build). defaultAddress 2 marks the default address. As EditPersonlAddressActivity sends
 * them, city holds the province and province the city.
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

    /**
     * The address as one line: province, city, area and detail for a regular address, school,
     * building and detail for a school one. Empty parts are left out, the others joined by spaces.
     */
    public String getFullAddress() {
        String[] parts = addressType == 2 ? new String[]{city, province, area, detailedAddress}
                : new String[]{areaName, build, detailedAddress};
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        return text.toString();
    }
}
