/*
 * A push message stored locally with Realm, keyed by its message id. It carries the server message
 * fields plus two local flags, deleted and read, each kept as the text "0" or "1". Serializable is
 * declared alongside RealmObject.
 */
package com.miririo.smallprogramapplication.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 本地保存的推送消息（Realm），由 PushUtil 从消息列表写入
 */
public class MessageInfo extends RealmObject implements Serializable {
    @PrimaryKey
    private String messageId;//消息id
    private String messageType;//消息类型 1 官方公告 2 订单消息 3 收益消息 4 商品消息
    private String messageTitle;//标题
    private String messageContent;//内容
    private String orderId;//订单id
    private String updateTime;//更新时间
    private String receiveUserId;//接收人id，0 为全部用户
    private String createTime;//创建时间
    private String pushTime;//推送时间
    private String isDelete;//是否删除 0 否 1 是
    private String isRead;//是否已读 0 否 1 是

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsRead() {
        return isRead;
    }

    /**
     * Once an instance is managed by Realm, this and every other setter works only inside a write
     * transaction; outside one, Realm throws IllegalStateException.
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
