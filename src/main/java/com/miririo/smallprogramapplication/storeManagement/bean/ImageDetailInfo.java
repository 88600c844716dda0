/*
 * Serializable image-plus-link record that moves between screens. SetTopLinkActivity reads it from
 * the "ImageDetailInfo" extra and passes it to SetTopLinkFragment in the fragment's arguments. It
 * then returns the fragment's result under "backTopLink". Because it travels serialized, every
 * object it references, including the concrete list behind detailImgList, must also be
 * serializable, or putting it into an Intent or Bundle fails.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺装修的一张图片及其链接（linkType 1:商品 2:分类 3:品牌 4:自选多个商品 5:无链接）
 */
public class ImageDetailInfo implements Serializable {
    private String imageId;
    private String imgUrl;
    /**
     * SetTopLinkActivity does not read this field; its starting tab comes from typeId.
     */
    private String linkType;
    /**
     * Read by SetTopLinkActivity: "2" opens tab 1, "3" tab 2 and "4" tab 3; null or any other
     * value opens tab 0.
     */
    private String typeId;
    private String detailName;
    /**
     * Text count, not derived from the size of detailImgList, so the two can disagree.
     */
    private String detailNum;
    /**
     * Has no default, so it is null until set. GoodsImgAdapter calls size on its list, so a null
     * list must not reach that adapter.
     */
    private List<DetailImg> detailImgList;
    private String goodsId;
    private String goodsName;
    private String cateId;
    private String cateName;
    private String brandId;
    private String brandName;
    private String groupName;
    /**
     * Unlike the isChoose fields of the other beans, this has no "0" default, so a new instance
     * holds null.
     */
    private String isChoose;
    private String isEt;
    private String typeName;
    /**
     * ImageAds has a field of the same name, but nothing in this class links the two.
     */
    private String setFlag;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(String detailNum) {
        this.detailNum = detailNum;
    }

    public List<DetailImg> getDetailImgList() {
        return detailImgList;
    }

    public void setDetailImgList(List<DetailImg> detailImgList) {
        this.detailImgList = detailImgList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public String getIsEt() {
        return isEt;
    }

    public void setIsEt(String isEt) {
        this.isEt = isEt;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(String setFlag) {
        this.setFlag = setFlag;
    }
}
