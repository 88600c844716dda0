package com.miririo.smallprogramapplication.bean;

/**
 * 服务器消息列表（system/getMessageList 的 messageList）中的一条消息，字段同本地保存的消息
 */
public class InvestorsMessage extends MessageInfo {
}
