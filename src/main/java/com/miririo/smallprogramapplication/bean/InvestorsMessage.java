/*
 * One entry of the server's message list, kept as plain text fields with a getter and setter each.
 * It has no read or deleted state; the locally stored MessageInfo adds those two flags to the same
 * message fields.
 */
package com.miririo.smallprogramapplication.bean;

/**
 * 服务器消息列表（system/getMessageList 的 messageList）中的一条消息
 */
public class InvestorsMessage {
    /**
     * Every field is a String, ids and times included, and no setter checks or parses what it is
     * given. A receiver id of "0" is therefore only a text value here, and any comparison of times
     * is a comparison of text unless a caller parses them first.
     */
    private String messageId;//消息id
    private String messageType;//消息类型
    private String messageTitle;//标题
    private String messageContent;//内容
    private String orderId;//订单id
    private String updateTime;//更新时间
    private String receiveUserId;//接收人id，0 为全部用户
    private String createTime;//创建时间
    private String pushTime;//推送时间

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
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

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
