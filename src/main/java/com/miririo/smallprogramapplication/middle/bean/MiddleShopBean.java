/*
 * Holds one course's data as twelve strings, with no list field. link, content and frontCover are
 * stored exactly as set, without validation.
 */
package com.miririo.smallprogramapplication.middle.bean;

import java.io.Serializable;

/**
 * 开店学堂课程
 */
public class MiddleShopBean implements Serializable {
    private String courseId;//课程id
    private String imgLogo;//头像
    private String title;//标题
    private String titleSmall;//副标题
    /**
     * Free text, not a parsed time; createTime is the separate publish-time field.
     */
    private String timeDesc;//时间说明
    private String guest;//分享嘉宾
    private String theme;//分享主题
    private String content;//课程内容
    /**
     * Nothing checks that this is well formed, so code that opens it has to handle empty or bad
     * values.
     */
    private String link;//课程链接
    private String frontCover;//封面地址
    private String createTime;//发布时间
    /**
     * Held as text like the other counts; parse it before arithmetic.
     */
    private String num;//分享次数

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleSmall() {
        return titleSmall;
    }

    public void setTitleSmall(String titleSmall) {
        this.titleSmall = titleSmall;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
