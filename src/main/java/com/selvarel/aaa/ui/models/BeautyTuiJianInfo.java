package com.selvarel.aaa.ui.models;

import com.selvarel.aaa.net.bean.ProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：专区推荐商品，分页
 */
public class BeautyTuiJianInfo implements Serializable {
    private List<ProductInfo> list;

    public List<ProductInfo> getList() {
        return list;
    }
}
