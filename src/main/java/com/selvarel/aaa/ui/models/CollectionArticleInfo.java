package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：收藏的搭配文章
 * photo and nickName are the author's, image the article picture and setNum the view count.
 */
public class CollectionArticleInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private String image;
    private String time;
    private String photo;
    private String nickName;
    private String setNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSetNum() {
        return setNum;
    }
}
