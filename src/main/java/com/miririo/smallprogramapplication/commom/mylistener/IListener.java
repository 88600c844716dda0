package com.miririo.smallprogramapplication.commom.mylistener;

import java.util.List;

public interface IListener {
    void notifyAllActivity(String key);

    void notifyAllActivityNew(List<String> key);
}
