/*
 * Holds one notice with id, image, title, content and createDate, all kept as unparsed strings.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    public String id;
    public String img;
    public String title;
    public String content;
    public String createDate;
}
