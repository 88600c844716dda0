/*
 * Carries one user's account, shop, verification and earnings data as a mutable bean. Every field
 * has a plain getter and setter that store or return the value as given, with no validation,
 * parsing or derived state. Almost every value, including amounts and status codes, is a String,
 * so the numeric codes listed beside the fields are not enforced anywhere in this class. A
 * ShopPriceInfo, a CenterAds and an IncomeDetail list are held by reference. Because the class is
 * Serializable, serializing an instance also tries to serialize the nested objects it holds.
 */
package com.miririo.smallprogramapplication.login;

import com.miririo.smallprogramapplication.me.bean.CenterAds;
import com.miririo.smallprogramapplication.me.bean.IncomeDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Default Java serialization writes these fields by name and type, so renaming or retyping one
 * changes what a stored or sent instance reads back into.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String mobile;
    private String userName;
    private String userImg;
    /**
     * Independent of userImg above: each has its own accessors and neither is copied into the
     * other, so a caller must read whichever one was filled.
     */
    private String userImage;
    private String gold;//总的，账户余额
    /**
     * Kept apart from gold, since nothing in this class sums them or checks one against the other;
     * whoever sets them keeps them consistent.
     */
    private String totalGold;
    private String recommendedReward;//累计推荐收益
    private String cashWithdrawal;//累计提现金额
    private String shopId;
    private String shopType;
    private String loginIdentifier;
    private String messageReadTime;
    private String createTime;
    private String updateTime;
    private String delFlg;
    private String directRecommendId;//直接上级的邀请码

    private String minipId;//合集小程序id
    private String headImageUrl;//平台小程序二维码
    private String serviceTel;//服务电话
    private String shareFlg;//是否是分享
    private String shareRate;//分享佣金比例

    /**
     * Null when never set and the empty string are different values here, so a test for blank must
     * handle both.
     */
    private String realnameStatus;//实名状态：空白表示未实名认证
    private String payPasswordFlg;//是否设置支付密码（1是 2否）
    private String payPassword;
    /**
     * The codes are String digits, so a check must compare with "2" and not the int 2; a String's
     * equals(2) is always false.
     */
    private String authorizationFlag;//认证状态 1表示审核中 2表示认证通过 3表示认证不通过
    private String shopImgUrl;//个人头像
    private String shopName;
    private String shopDesc;

    private String companyName;//企业名称
    private String userWechat;//微信号
    private String personName;//法人姓名

    private String creditCode;//社会信用代码
    private String buyType;//购买类型 1商家 2供应商 3需求商...
    private String signature;//个人名片
    private String idCardImg;//法人身份证图片
    private String creditCodeImg;
    /**
     * Only 1 and 3 appear in the note, but the setter accepts any string, because nothing here
     * checks the code.
     */
    private String foodFlg;//是否有特殊认证【1特殊商家 3普通商家】
    private String foodPermitImg;//食品经营许可证
    private String shopStatus;
    /**
     * Not derived from expireTime below. The two are set independently, so a past expiry time can
     * sit beside flag "1" until a caller updates both.
     */
    private String expireFlag;//是否过期：1正常 2过期
    private String expireTime;//到期时间
    private String failureReason;//失败理由
    private String userLevel;
    /**
     * The getter returns this same instance and not a copy, so changes made through it show up in
     * this UserInfo.
     */
    private CenterAds centerAds;
    /**
     * Separate from directRecommendId above; this class never links or compares the two.
     */
    private String recommendCode;//推广码
    /**
     * A count held as a String, so raising it means parsing the value, adding one and setting it
     * again; this class does none of that.
     */
    private String modifyHeadTips;//修改头像的次数
    /**
     * Null until set, so callers must check it before reading the prices inside.
     */
    private ShopPriceInfo shopPirceInfo;
    private String orderSn;//订单编号
    /**
     * Like the other amounts here this is text: compareTo puts "10" before "9", so values must be
     * parsed before any numeric comparison or arithmetic.
     */
    private String collectingGold;//正在结算金
    private String inviteWord;//邀请文案
    private String supplyChainReward;//供应链返佣
    private String orderReward;//订单返佣
    /**
     * The only field with a starting value, so a new instance returns an empty list instead of
     * null. It has no access modifier, so classes in this package can read or replace it directly
     * without the setter.
     */
    List<IncomeDetail> incomeDetail = new ArrayList<>();

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public ShopPriceInfo getShopPirceInfo() {
        return shopPirceInfo;
    }

    /**
     * Stores the caller's object without copying it, so later edits the caller makes to it show
     * through here.
     */
    public void setShopPirceInfo(ShopPriceInfo shopPirceInfo) {
        this.shopPirceInfo = shopPirceInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDirectRecommendId() {
        return directRecommendId;
    }

    public void setDirectRecommendId(String directRecommendId) {
        this.directRecommendId = directRecommendId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Returns the text exactly as stored, or null if it was never set; no default such as "0" is
     * supplied.
     */
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public String getRecommendedReward() {
        return recommendedReward;
    }

    public void setRecommendedReward(String recommendedReward) {
        this.recommendedReward = recommendedReward;
    }

    public String getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(String cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getLoginIdentifier() {
        return loginIdentifier;
    }

    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    public String getMessageReadTime() {
        return messageReadTime;
    }

    public void setMessageReadTime(String messageReadTime) {
        this.messageReadTime = messageReadTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlg() {
        return delFlg;
    }

    public void setDelFlg(String delFlg) {
        this.delFlg = delFlg;
    }

    public String getMinipId() {
        return minipId;
    }

    public void setMinipId(String minipId) {
        this.minipId = minipId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getShareFlg() {
        return shareFlg;
    }

    public void setShareFlg(String shareFlg) {
        this.shareFlg = shareFlg;
    }

    public String getShareRate() {
        return shareRate;
    }

    public void setShareRate(String shareRate) {
        this.shareRate = shareRate;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getPayPasswordFlg() {
        return payPasswordFlg;
    }

    public void setPayPasswordFlg(String payPasswordFlg) {
        this.payPasswordFlg = payPasswordFlg;
    }

    public String getPayPassword() {
        return payPassword;
    }

    /**
     * Leaves payPasswordFlg untouched, so a caller that sets a password must also set that flag if
     * the two are to agree.
     */
    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAuthorizationFlag() {
        return authorizationFlag;
    }

    public void setAuthorizationFlag(String authorizationFlag) {
        this.authorizationFlag = authorizationFlag;
    }

    public String getShopImgUrl() {
        return shopImgUrl;
    }

    public void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserWechat() {
        return userWechat;
    }

    public void setUserWechat(String userWechat) {
        this.userWechat = userWechat;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getCreditCodeImg() {
        return creditCodeImg;
    }

    public void setCreditCodeImg(String creditCodeImg) {
        this.creditCodeImg = creditCodeImg;
    }

    public String getFoodFlg() {
        return foodFlg;
    }

    public void setFoodFlg(String foodFlg) {
        this.foodFlg = foodFlg;
    }

    public String getFoodPermitImg() {
        return foodPermitImg;
    }

    public void setFoodPermitImg(String foodPermitImg) {
        this.foodPermitImg = foodPermitImg;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getExpireFlag() {
        return expireFlag;
    }

    public void setExpireFlag(String expireFlag) {
        this.expireFlag = expireFlag;
    }

    public CenterAds getCenterAds() {
        return centerAds;
    }

    public void setCenterAds(CenterAds centerAds) {
        this.centerAds = centerAds;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getModifyHeadTips() {
        return modifyHeadTips;
    }

    public void setModifyHeadTips(String modifyHeadTips) {
        this.modifyHeadTips = modifyHeadTips;
    }

    public String getCollectingGold() {
        return collectingGold;
    }

    public void setCollectingGold(String collectingGold) {
        this.collectingGold = collectingGold;
    }

    public String getInviteWord() {
        return inviteWord;
    }

    public void setInviteWord(String inviteWord) {
        this.inviteWord = inviteWord;
    }

    public String getSupplyChainReward() {
        return supplyChainReward;
    }

    public void setSupplyChainReward(String supplyChainReward) {
        this.supplyChainReward = supplyChainReward;
    }

    public String getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(String orderReward) {
        this.orderReward = orderReward;
    }

    /**
     * Returns the live list and not a copy, so adding to the result changes this object's data.
     */
    public List<IncomeDetail> getIncomeDetail() {
        return incomeDetail;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null afterward, which
     * drops the empty-list default.
     */
    public void setIncomeDetail(List<IncomeDetail> incomeDetail) {
        this.incomeDetail = incomeDetail;
    }
}
