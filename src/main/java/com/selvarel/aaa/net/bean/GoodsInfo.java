package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：商品详情页数据
 * goods is the product itself, images its pictures, vlist its videos and tjlist the recommended
 * goods. Carnum and yf are read and written directly.
 */
public class GoodsInfo implements Serializable {
    //购物车数量
    public int Carnum;
    //运费
    public String yf;
    //0未收藏 1已收藏
    private int isMyFavorite;
    private ProductInfo goods;
    private List<ImagesBean> images;
    private List<VlistBean> vlist;
    private List<ProductInfo> tjlist;

    public int getIsMyFavorite() {
        return isMyFavorite;
    }

    public void setIsMyFavorite(int isMyFavorite) {
        this.isMyFavorite = isMyFavorite;
    }

    public ProductInfo getGoods() {
        return goods;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<VlistBean> getVlist() {
        return vlist;
    }

    public List<ProductInfo> getTjlist() {
        return tjlist;
    }

    /**
     * Must stay Serializable, since the image pages get the list as an argument.
     */
    public static class ImagesBean implements Serializable {
        public String url;
    }

    /**
     * A video: url is the video, img its cover picture.
     */
    public static class VlistBean implements Serializable {
        private String url;
        private String img;

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
