package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * One province, city or area of the region picker. The region data is a plain tree: provinces
 * whose children are cities, whose children are areas. from names the parent: empty for a
 * province, the province name for a city, and province name plus city name for an area.
 */
public class CityInfo implements Serializable {
    private String name;
    private String from;
    private List<CityInfo> children;

    public String getName() {
        return name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<CityInfo> getChildren() {
        return children;
    }
}
