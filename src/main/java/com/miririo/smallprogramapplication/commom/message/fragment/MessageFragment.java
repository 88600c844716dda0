/*
 * Lists the messages of one type, taken from the tab's "tabTpe" argument, as read from the local
 * Realm database. setsql copies matching rows into sendList and then refreshes the MessageAdapter.
 * setViewByStatus switches between the list and an empty or error panel. Tapping a row marks it
 * read, updates the app-wide unread count and opens MessageDetailActivity. Deleting a row asks for
 * confirmation, removes it from Realm, recounts and reloads. shuaxin() lets the hosting activity
 * force a reload.
 */
package com.miririo.smallprogramapplication.commom.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.message.MessageAdapter;
import com.miririo.smallprogramapplication.commom.message.MessageDetailActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    private View view;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    private Context mContext;
    private MessageAdapter adapter;
    private List<MessageInfo> sendList = new ArrayList<>();
    private MyApplication myApplication;
    private String tabType;
    private Realm realm;
    RealmResults<MessageInfo> messagges;
    private String phone = "";

    public static MessageFragment getInstance() {
        MessageFragment messageFragment = new MessageFragment();
        return messageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Any root view kept from an earlier call is detached from its parent before a new one is
        // inflated in its place.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Inflating with a null parent means the layout's root layout params are not applied from
        // a container.
        view = inflater.inflate(R.layout.fragement_message, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        myApplication = MyApplication.getInstance();
        realm = Realm.getDefaultInstance();
        // getArguments() must carry "tabTpe". Without arguments this line throws, so instances
        // from getInstance() need setArguments before they are shown.
        tabType = getArguments().getString("tabTpe");
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Status "0" shows the panel in its error type 1 state. setsql replaces it once data or an
        // empty result is known.
        setViewByStatus("0");
        // Tapping the status image runs status "3", which clears the list and reloads from Realm.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });
        adapter = new MessageAdapter(mContext, sendList, informListener);
        listView.setAdapter(adapter);
    }

    private void initData() {
        setsql();
    }

    private void setsql() {
        // With no logged-in user the tab shows the empty state and does not query, because the
        // query needs a user id.
        if (myApplication.getUserInfo() == null) {
            setViewByStatus("1");
            return;
        }
        // Matches undeleted messages of this tab's type for the current user or for receiveUserId
        // "0". The results are sorted by isRead ascending and then re-sorted by updateTime
        // descending.
        messagges = realm.where(MessageInfo.class).
                equalTo("receiveUserId", myApplication.getUserInfo().getUserId()).
                equalTo("isDelete", "0").
                equalTo("messageType", tabType).
                or().
                equalTo("receiveUserId", "0").
                equalTo("isDelete", "0").
                equalTo("messageType", tabType).
                findAll().sort("isRead", Sort.ASCENDING).sort("updateTime", Sort.DESCENDING);
        // sendList is the adapter's backing list, so it is cleared and refilled in place rather
        // than replaced.
        sendList.clear();
        if (messagges != null && !"".equals(messagges) && messagges.size() != 0) {
            setViewByStatus("4");
            refreshLayout.finishRefresh();
            for (int i = 0; i < messagges.size(); i++) {
                // Each row is copied into a new unmanaged MessageInfo. The list then holds plain
                // objects that can be serialized into an Intent and read outside a transaction.
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setMessageId(messagges.get(i).getMessageId());
                messageInfo.setUpdateTime(messagges.get(i).getUpdateTime());
                messageInfo.setMessageTitle(messagges.get(i).getMessageTitle());
                messageInfo.setMessageContent(messagges.get(i).getMessageContent());
                messageInfo.setOrderId(messagges.get(i).getOrderId());
                messageInfo.setIsRead(messagges.get(i).getIsRead());
                // A null isDelete is stored as "0", so each row in the list has a value.
                if (messagges.get(i).getIsDelete() == null) {
                    messageInfo.setIsDelete("0");
                } else {
                    messageInfo.setIsDelete(messagges.get(i).getIsDelete());
                }
                sendList.add(messageInfo);
            }
            // The adapter holds the same sendList, so it only needs to be notified.
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.finishRefresh();
            setViewByStatus("1");
        }
    }

    /**
     * Status "4" hides the empty panel, and the list shows through.
     */
    private void setViewByStatus(String status) {
        //status 状态  0 网络  1  暂无数据  2 请求接口没有数据  3 点击从新加载
        if ("0".equals(status)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {
            refreshLayout.finishRefresh();
            sendList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无消息");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {
            refreshLayout.finishRefresh();
            sendList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {
            sendList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Reload clears the list first, so stale rows are not shown while initData re-queries.
            initData();
        } else if ("4".equals(status)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Row callbacks from MessageAdapter. The position is taken as an index into sendList, so it
     * must match the order produced by setsql.
     */
    MessageAdapter.OnClickInformListener informListener = new MessageAdapter.OnClickInformListener() {
        @Override
        public void onClickItem(View view, int position, View textView, TextView textView2) {
            // A transaction is opened only if none is already running on this Realm.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // The managed row is found by messageId, because the sendList entry is an unmanaged
            // copy. get(0) assumes the row still exists.
            RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class).
                    equalTo("messageId", sendList.get(position).getMessageId()).
                    findAll();
            // Only the stored row is marked read. The copy in sendList keeps its old isRead value
            // until the next setsql.
            messagges.get(0).setIsRead("1");

            // Counts unread, undeleted messages of any type for the current user or for
            // receiveUserId "0". Because it runs inside the transaction, the row just marked read
            // is no longer counted.
            RealmResults<MessageInfo> sss = realm.where(MessageInfo.class).
                    beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", myApplication.getUserInfo().getUserId()).endGroup().
                    or().
                    beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", "0").endGroup().findAll();
            // Stores the unread total on the application object for other screens to read.
            myApplication.setMessageNumber(sss.size());

            realm.commitTransaction();
            // Hides the view the adapter passed in for this row, on screen only.
            textView.setVisibility(View.INVISIBLE);

            Intent intent = new Intent(mContext, MessageDetailActivity.class);
            // Passes the unmanaged copy. The cast needs MessageInfo to implement Serializable.
            intent.putExtra("messageInfo", (Serializable) sendList.get(position));
            startActivity(intent);
        }

        @Override
        public void onClickItemDelete(final View view, final int position) {
            final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(mContext, getString(R.string.if_delete),
                    getString(R.string.Do_you_want_to_delete_this_message), getString(R.string.cancel), getString(R.string.Confirm), true,
                    true, true, true);
            csdDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    csdDialog.dismiss();
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class).
                            equalTo("messageId", sendList.get(position).getMessageId()).
                            findAll();
                    // Sets isDelete to "1" and then removes the row from Realm entirely, all
                    // inside the same transaction.
                    messagges.get(0).setIsDelete("1");
                    messagges.get(0).deleteFromRealm();
                    RealmResults<MessageInfo> sss = realm.where(MessageInfo.class).
                            beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", myApplication.getUserInfo().getUserId()).endGroup().
                            or().
                            beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", "0").endGroup().findAll();
                    myApplication.setMessageNumber(sss.size());
                    realm.commitTransaction();
                    // Reloads after the commit, so the deleted row leaves sendList and positions
                    // are rebuilt.
                    setsql();
                }
            });
            csdDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    csdDialog.dismiss();
                }
            });
            csdDialog.show();


        }

        @Override
        public void onClickTiXing(String phone) {
            // Only keeps the phone number in the fragment's field.
            MessageFragment.this.phone = phone;
        }

        @Override
        public void onClickDaKuan(String colleaguesPhone) {

        }
    };

    /**
     * Entry point for the activity's "mark all read" button. It re-runs the Realm query without
     * changing the status panel first.
     */
    public void shuaxin() {
        initData();
    }
}
