/*
 * Same shape as MiddleDailyBean minus the goods id and earnings, plus a frontCover string. Every
 * value is text, and imageList holds MiddleImageList entries.
 */
package com.miririo.smallprogramapplication.middle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宣传素材
 */
public class MiddlePublicityBean implements Serializable {
    private String materialId;//素材id
    private String imgLogo;//头像
    private String title;//标题
    private String desc;//文案
    private String createTime;//发布时间
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String num;//分享次数
    private String frontCover;//封面地址
    /**
     * Null until set, since there is no initializer; check before iterating.
     */
    private List<MiddleImageList> imageList;//素材图片

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public List<MiddleImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<MiddleImageList> imageList) {
        this.imageList = imageList;
    }
}
