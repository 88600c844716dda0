/*
 * Holds one item's title, intro, cover, content and type, all as strings with only getters and
 * setters.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class OpenShopCollegeInfo implements Serializable {
    private String title;
    private String intro;
    /**
     * A reference string only; nothing here loads or checks it.
     */
    private String frontCover;
    private String content;
    /**
     * Kept as text and checked against no values here, so callers compare it as a string.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
