/*
 * Declares one callback method that takes no arguments, for implementers to supply.
 */
package com.miririo.smallprogramapplication.home.myinterface;

public interface  DataCallBackInterface {
    public void dataCallBack();
}
