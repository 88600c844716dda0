/*
 * Holds one daily item as strings plus a list of MiddleImageList images. Counts such as num and
 * earnings stay text, so any sorting or sums need parsing first.
 */
package com.miririo.smallprogramapplication.middle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 每日爆款
 */
public class MiddleDailyBean implements Serializable {
    private String hotId;//爆款id
    private String taobaoGoodsId;//商品id
    private String imgLogo;//头像
    private String title;//标题
    private String desc;//文案
    /**
     * Stored as received; no date parsing or formatting happens here.
     */
    private String createTime;//发布时间
    /**
     * A count held as text, such as "12"; compare it numerically only after parsing.
     */
    private String num;//分享次数
    private String earnings;//预估收益
    /**
     * Has no initializer, so getImageList returns null until a list is set, unlike MyFriendInfo's
     * list; callers must check for null.
     */
    private List<MiddleImageList> imageList;//商品图片

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public String getTaobaoGoodsId() {
        return taobaoGoodsId;
    }

    public void setTaobaoGoodsId(String taobaoGoodsId) {
        this.taobaoGoodsId = taobaoGoodsId;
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

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public List<MiddleImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<MiddleImageList> imageList) {
        this.imageList = imageList;
    }
}
