package com.miririo.smallprogramapplication.storeManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.login.UserInfo;

import shopserver.ShopServer;

/** What the store decoration tests share: the signed-in owner, and a row of a list once it is shown. */
final class Decoration {

    private Decoration() {
    }

    /** The stand-in server afresh, with its owner signed in. */
    static ShopServer server() {
        ShopServer server = Screens.server();
        MyApplication.getInstance().setUserInfo(JSON.toJavaObject(server.section("owner"), UserInfo.class));
        return server;
    }

    /** The view (by id) of the list's row at position, once the answer has filled the list. */
    static View row(final RecyclerView list, final int position, int id) {
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
