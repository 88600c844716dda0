/*
 * Process-wide registry that lets one screen broadcast a list of keys to every registered
 * listener. getInstance lazily creates the single shared instance under a lock; screens register
 * and unregister themselves, and sendBroadCastNew calls each one on the caller's thread.
 */
package com.miririo.smallprogramapplication.commom.mylistener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 页面间通知：注册的页面收到其它页面发出的变更
 */
public class ListenerManager {

    private static ListenerManager listenerManager;

    /**
     * Copy-on-write list: a broadcast walks a snapshot, so listeners may unregister during it
     * without an exception, and one removed mid-broadcast still receives that call.
     */
    private final List<IListener> iListenerList = new CopyOnWriteArrayList<>();

    public static synchronized ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public void registerListtener(IListener iListener) {
        // A listener already present, judged by equals, is not added a second time.
        if (!iListenerList.contains(iListener)) {
            iListenerList.add(iListener);
        }
    }

    public void unRegisterListener(IListener iListener) {
        iListenerList.remove(iListener);
    }

    /** 通知所有注册的页面 */
    public void sendBroadCastNew(List<String> keys) {
        for (IListener iListener : iListenerList) {
            iListener.notifyAllActivityNew(keys);
        }
    }
}
