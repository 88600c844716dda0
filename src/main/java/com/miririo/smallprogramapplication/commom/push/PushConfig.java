package com.miririo.smallprogramapplication.commom.push;

public class PushConfig {

    public final static String PUSH_MESSAGE_ACTION = "com.miririo.smallprogramapplication.commom.receiver";
}
