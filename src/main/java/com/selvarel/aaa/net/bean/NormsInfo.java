/*
 * Pairs the goods ProductInfo with its specification list. Each SpecificationBean keeps the chosen
 * name, ID and image and lists its ValuesBean options, each with a selected flag that starts
 * false.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：单品请求回来的规格
 */
public class NormsInfo implements Serializable {
    public List<SpecificationBean> specification;
    /**
     * Starts at -1 rather than Java's default 0 when nothing assigns it.
     */
    public int tempMax = -1;
    public ProductInfo goods;

    public static class SpecificationBean implements Serializable {

        public String specificationName;
        public String selectedName;
        public String selectedID;
        public String selectedImg;
        public List<ValuesBean> values;

        public static class ValuesBean implements Serializable {
            public String valuesID;
            public String valuesName;
            public boolean selected = false;
        }
    }
}
