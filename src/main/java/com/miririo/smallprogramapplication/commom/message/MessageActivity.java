/*
 * Lists the signed-in user's messages stored in the local Realm database, and lets the user open
 * them, delete them or mark all as read. setsql loads the list: it queries undeleted messages
 * addressed to the user or to receiveUserId "0", copies them into sendList and rebuilds the
 * MessageAdapter. It runs on create, on resume, after pull-to-refresh, on reLoad, and after
 * mark-all and delete. Item taps and deletions arrive through informListener, write to Realm
 * inside a transaction and refresh the unread count kept in MyApplication.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.TitleFactory.T_Style_2_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BaseActivity;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageAdapter adapter;
    private MyApplication myApplication;
    private Realm realm;

    /**
     * Unmanaged copies of the latest query results, in the same order the adapter shows; item
     * callbacks look messages up here by position.
     */
    private List<MessageInfo> sendList = new ArrayList<MessageInfo>();
    RealmResults<MessageInfo> messagges;
    T_Style_2_Factory tStyle2Factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // This Realm instance serves every query and transaction in the activity.
        realm = Realm.getDefaultInstance();
        initView();
        initData();
    }

    private void initView() {
        setNoDataImag(R.drawable.ic_empty_order1);
        setNoDataContent(getString(R.string.no_message));
        adapter = new MessageAdapter(this, sendList, informListener);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull, and setsql ends the refresh animation
                // itself through finishRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setsql();
                    }
                }, 500);
            }
        });
        // Only pull-to-refresh is used; the message list has no paging.
        refreshLayout.setEnableLoadmore(false);

    }

    private void initData() {
        setsql();
    }

    @Override
    protected View getTopBar() {
        tStyle2Factory = new T_Style_2_Factory.Builder(this)
                .setBgColor(R.color.app_main_color)
                .setCenterTextColor(R.color.white)
                .setCenterString(getString(R.string.message))
                .setLeftImgRes(R.drawable.ic_back_white)
                .setLineString(R.color.white)
                .setRightString(getString(R.string.all_message))
                .setRightTextColor(R.color.white)
                .setCallBack(new Style_2_Callback() {

                    @Override
                    public void leftClick() {
                        // RESULT_OK is returned here as in onKeyDown, so the caller receives the
                        // same result either way of leaving.
                        setResult(RESULT_OK);
                        MessageActivity.this.finish();
                    }

                    @Override
                    public void rightClick() {
                        // With no signed-in user there is no id to query, so mark-all does
                        // nothing.
                        if (myApplication.getUserInfo() == null) {
                            return;
                        }
                        // A transaction is opened only when none is active; the commit below runs
                        // in both cases.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        // Filters on receiveUserId (the user's id or "0"), isDelete "0" and isRead
                        // "0".
                        RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class)
                                .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                                .equalTo("isDelete", "0")
                                .equalTo("isRead", "0")
                                .or()
                                .equalTo("receiveUserId", "0")
                                .equalTo("isDelete", "0")
                                .equalTo("isRead", "0")
                                .findAll();
                        List<MessageInfo> messageInfos = new ArrayList<MessageInfo>();
                        messageInfos.clear();
                        messageInfos.addAll(messagges);
                        if (messageInfos != null && !"".equals(messageInfos) && messageInfos.size() != 0) {
                            for (int i = 0; i < messageInfos.size(); i++) {
                                // These are managed objects, so the change is stored when the
                                // transaction commits; setsql then redraws the list without unread
                                // markers.
                                messageInfos.get(i).setIsRead("1");
                            }
                        }
                        realm.copyToRealmOrUpdate(messageInfos);
                        realm.commitTransaction();
                        setsql();
                    }

                })
                .build();
        return tStyle2Factory.getTitleView();
    }


    private String phone = "";
    MessageAdapter.OnClickInformListener informListener = new MessageAdapter.OnClickInformListener() {

        @Override
        public void onClickItem(View view, int position, View vIsRead, TextView mltvmessage) {
            //将消息设置成已读
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // The position comes from the adapter, which shows sendList, so it maps to the stored
            // message through messageId; get(0) requires the message to still exist in Realm.
            RealmResults<MessageInfo> messageInfos = realm.where(MessageInfo.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
            messageInfos.get(0).setIsRead("1");

            // Recounts unread, undeleted messages for the user plus those with receiveUserId "0".
            // getUserInfo is non-null here because rows exist only after setsql found a user.
            RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class)
                    .beginGroup()
                    .equalTo("isRead", "0")
                    .equalTo("isDelete", "0")
                    .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                    .endGroup()
                    .or()
                    .beginGroup()
                    .equalTo("isRead", "0")
                    .equalTo("isDelete", "0")
                    .equalTo("receiveUserId", "0")
                    .endGroup()
                    .findAll();
            myApplication.setMessageNumber(messagges.size());
            realm.commitTransaction();

            // Only the tapped row's dot is hidden; sendList still holds isRead "0" until setsql
            // runs again, which onResume does when the detail screen closes.
            vIsRead.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
            // The unmanaged copy from sendList is passed, so the detail screen needs no Realm
            // access; the cast relies on MessageInfo being Serializable.
            intent.putExtra("messageInfo", (Serializable) sendList.get(position));
            startActivity(intent);
        }

        @Override
        public void onClickItemDelete(View view, final int position) {
            final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(MessageActivity.this,
                    getString(R.string.if_delete),
                    getString(R.string.Do_you_want_to_delete_this_message),
                    getString(R.string.cancel),
                    getString(R.string.Confirm),
                    true, true, true, true);
            csdDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialog.dismiss();
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }

                    RealmResults<MessageInfo> messageInfo = realm.where(MessageInfo.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
                    // deleteFromRealm removes the row entirely, so setsql no longer finds it
                    // whatever isDelete held.
                    messageInfo.get(0).setIsDelete("1");
                    messageInfo.get(0).deleteFromRealm();

                    RealmResults<MessageInfo> messagges = realm.where(MessageInfo.class)
                            .beginGroup()
                            .equalTo("isRead", "0")
                            .equalTo("isDelete", "0")
                            .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                            .endGroup()
                            .or()
                            .beginGroup()
                            .equalTo("isRead", "0")
                            .equalTo("isDelete", "0")
                            .equalTo("receiveUserId", "0")
                            .endGroup()
                            .findAll();
                    // Counting after the delete means removing an unread message lowers the stored
                    // total by one, e.g. from 3 to 2.
                    myApplication.setMessageNumber(messagges.size());
                    realm.commitTransaction();

                    setsql();
                }
            });
            csdDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialog.dismiss();
                }
            });
            csdDialog.show();
        }

        @Override
        public void onClickDaKuan(String mId) {
        }

        @Override
        public void onClickTiXing(String mId) {
            phone = mId;
        }

    };

    //本地数据库里面的数据进行遍历，显示出来
    private void setsql() {
        // Without a signed-in user the screen switches to view type 2, the same type used for an
        // empty result.
        if (myApplication.getUserInfo() == null) {
            setViewType(2);
        } else {
            // Matches messages addressed to this user or to receiveUserId "0" whose isDelete is
            // "0", then applies the two sort calls on isRead and updateTime.
            messagges = realm.where(MessageInfo.class)
                    .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                    .equalTo("isDelete", "0")
                    .or()
                    .equalTo("receiveUserId", "0")
                    .equalTo("isDelete", "0")
                    .findAll()
                    .sort("isRead", Sort.ASCENDING)
                    .sort("updateTime", Sort.DESCENDING);
            // Cleared before the result check, so an empty query also empties the list data.
            sendList.clear();
            if (messagges == null || "".equals(messagges) || messagges.size() == 0) {
                refreshLayout.finishRefresh();
                setViewType(2);
            } else {
                setViewType(4);
                refreshLayout.finishRefresh();
                for (int i = 0; i < messagges.size(); i++) {
                    // Each row is copied field by field into a new, unmanaged MessageInfo, so
                    // sendList can be read and serialized outside a Realm transaction.
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setMessageId(messagges.get(i).getMessageId());
                    messageInfo.setUpdateTime(messagges.get(i).getUpdateTime());
                    messageInfo.setMessageTitle(messagges.get(i).getMessageTitle());
                    messageInfo.setMessageContent(messagges.get(i).getMessageContent());
                    messageInfo.setOrderId(messagges.get(i).getOrderId());
                    messageInfo.setIsRead(messagges.get(i).getIsRead());
                    // A null isDelete becomes "0" in the copy, matching the value the query
                    // filters on.
                    if (messagges.get(i).getIsDelete() == null) {
                        messageInfo.setIsDelete("0");
                    } else {
                        messageInfo.setIsDelete(messagges.get(i).getIsDelete());
                    }
                    sendList.add(messageInfo);
                }
                // A new adapter is set on each load rather than notifying the old one; both wrap
                // the same sendList.
                adapter = new MessageAdapter(this, sendList, informListener);
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void reLoad() {
        setsql();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up reads and deletions made while another screen was open. On
        // first start this runs right after initData, so the list loads twice.
        setsql();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK, the same result as the title bar's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
