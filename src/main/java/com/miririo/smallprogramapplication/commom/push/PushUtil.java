package com.miririo.smallprogramapplication.commom.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushServiceV3;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.bean.InvestorsMessage;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.MyCountDownTimer;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {
    /**
     * 推送所需
     */
    private Context context;
    private MyApplication application;
    private Realm realm;
    private boolean isSussce;
    private boolean registerYunPushSuccess;
    private YunPushRstTimer yunPushRstTimer;

    public PushUtil(Context context) {
        this.context = context;
        application = MyApplication.getInstance();

        initData();
    }

    private void initData() {
        realm = Realm.getDefaultInstance();
        application = MyApplication.getInstance();
        XGPushManager.registerPush(MyApplication.getInstance().getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TAG", "注册成功" + data + "是什么" + flag);
                application.setToken(data.toString());
                settoken(data.toString());
                isSussce = true;
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TAG", "注册失败" + data + "是什么" + errCode + "信息" + msg);
                isSussce = false;
            }
        });
        Log.e("TAG", XGPushConfig.getToken(context));
        rigisterPush();
        rigisterPushService();
        getMessageInfo();
    }

    //消息推送的广播注册
    private void rigisterPush() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PushConfig.PUSH_MESSAGE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(testReceiveData, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(testReceiveData, intentFilter);
        }
    }

    private BroadcastReceiver testReceiveData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("data");
            String type = intent.getStringExtra("type");
            Log.e("main", "广播进来了----");
            if ("1".equals(type)) {
                registerYunPushSuccess = true;
                Log.e("main", "token注册成功");
                if (yunPushRstTimer != null) {
                    yunPushRstTimer.cancel();
                }
                application.setToken(message);
                Log.e("main", "token设置成功");
                if (!isSussce)
                    settoken(message);
            } else if ("2".equals(type)) {
                getMessageInfo();
            }
        }
    };

    /**
     * 获取推送消息列表
     */
    public void getMessageInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", DataUtil.getString(application.getUserInfo().getUserId(), ""));
        params.put("index", "1");
        params.put("count", "1000");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 20,
                "https://api.backend.example/easy_applet_app/system/getMessageList", params, RequestMethod.GET, onNetWorkResponse);
    }

    private void rigisterPushService() {
        if (yunPushRstTimer != null) {
            yunPushRstTimer.cancel();
        }
        yunPushRstTimer = new YunPushRstTimer(10 * 1000, 10 * 1000);
        yunPushRstTimer.start();
        Intent service = new Intent(context, XGPushServiceV3.class);
        context.startService(service);
    }


    /**
     * 更新推送的token
     */
    private void settoken(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", application.getUserInfo().getUserId());
        params.put("tokenId", token);
        params.put("tokenType", "1");
        params.put("versionNum", String.valueOf(DataUtil.getAppVersionName(context)));
        params.put("iosType", "");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0,
                "https://api.backend.example/easy_applet_app/system/updateUserToken", params, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:// 提交token到服务器
                    try {
                        if (jsonObject != null) {
                            if (!jsonObject.getString("code").equals("00000")) {
                                showToast(jsonObject.getString("info"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 20:// 获取信息列表
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            Logger.e("获取信息请求成功");
                            String dataStr = jsonObject.getJSONObject("data").getString("messageList");
                            List<InvestorsMessage> messageList = JsonUtil.parseJsonList(dataStr, InvestorsMessage.class);
                            if (!messageList.isEmpty() && messageList.size() != 0) {

                                List<MessageInfo> messageInfoList = new ArrayList<>();
                                for (int i = 0; i < messageList.size(); i++) {
                                    MessageInfo messageInfo = new MessageInfo();
                                    messageInfo.setMessageId(messageList.get(i).getMessageId());
                                    messageInfo.setMessageType(messageList.get(i).getMessageType());
                                    messageInfo.setMessageTitle(messageList.get(i).getMessageTitle());
                                    messageInfo.setMessageContent(messageList.get(i).getMessageContent());
                                    messageInfo.setOrderId(messageList.get(i).getOrderId());
                                    messageInfo.setUpdateTime(messageList.get(i).getUpdateTime());
                                    messageInfo.setReceiveUserId(messageList.get(i).getReceiveUserId());
                                    messageInfo.setCreateTime(messageList.get(i).getCreateTime());
                                    messageInfo.setPushTime(messageList.get(i).getPushTime());
                                    messageInfo.setIsDelete("0");
                                    messageInfo.setIsRead("0");
                                    messageInfoList.add(messageInfo);
                                }
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                for (int i = 0; i < messageInfoList.size(); i++) {
                                    RealmResults<MessageInfo> realmResults = realm.where(MessageInfo.class).beginGroup().equalTo("receiveUserId", application.getUserInfo().getUserId())
                                            .equalTo("messageId", messageList.get(i).getMessageId())
                                            .endGroup()
                                            .or()
                                            .beginGroup()
                                            .equalTo("receiveUserId", "0")
                                            .equalTo("messageId", messageList.get(i).getMessageId())
                                            .endGroup()
                                            .findAll();
                                    if (realmResults == null || realmResults.size() == 0) {
                                        realm.copyToRealmOrUpdate(messageInfoList.get(i));
                                    }
                                }
                                realm.commitTransaction();
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                RealmResults<MessageInfo> results = realm.where(MessageInfo.class).equalTo("receiveUserId", application.getUserInfo().getUserId())
                                        .beginGroup()
                                        .notEqualTo("isRead", "0")
                                        .notEqualTo("isRead", "1")
                                        .endGroup()
                                        .or()
                                        .equalTo("receiveUserId", "0")
                                        .beginGroup()
                                        .notEqualTo("isRead", "0")
                                        .notEqualTo("isRead", "1")
                                        .endGroup()
                                        .findAll();
                                for (int i = 0; i < results.size(); i++) {
                                    results.get(i).setIsRead("0");
                                    results.get(i).setIsDelete("0");
                                }
                                realm.commitTransaction();

                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                RealmResults<MessageInfo> messageInfoRealmResults = realm.where(MessageInfo.class).beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", application.getUserInfo().getUserId())
                                        .endGroup()
                                        .or()
                                        .beginGroup()
                                        .equalTo("isRead", "0")
                                        .equalTo("isDelete", "0")
                                        .equalTo("receiveUserId", "0").endGroup()
                                        .findAll();
                                application.setMessageNumber(messageInfoRealmResults.size());
                                realm.commitTransaction();
                                ((MainActivity) context).setNum();
                            } else {
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                RealmResults<MessageInfo> messageInfoRealmResults = realm.where(MessageInfo.class).beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", application.getUserInfo().getUserId())
                                        .endGroup()
                                        .or()
                                        .beginGroup()
                                        .equalTo("isRead", "0")
                                        .equalTo("isDelete", "0")
                                        .equalTo("receiveUserId", "0").endGroup()
                                        .findAll();
                                application.setMessageNumber(messageInfoRealmResults.size());
                                realm.commitTransaction();
                            }
                        } else {
                            if (!realm.isInTransaction()) {
                                realm.beginTransaction();
                            }
                            RealmResults<MessageInfo> messageInfoRealmResults = realm.where(MessageInfo.class).beginGroup().equalTo("isRead", "0").equalTo("isDelete", "0").equalTo("receiveUserId", application.getUserInfo().getUserId())
                                    .endGroup()
                                    .or()
                                    .beginGroup()
                                    .equalTo("isRead", "0")
                                    .equalTo("isDelete", "0")
                                    .equalTo("receiveUserId", "0").endGroup()
                                    .findAll();
                            application.setMessageNumber(messageInfoRealmResults.size());
                            realm.commitTransaction();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            Log.e("main", "onFailed");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> reject) {
            Log.e("main", "onResponseCodeError");
        }
    };

    private void showToast(String info) {
        MyToast.show(application.getApplicationContext(), info);
    }


    public void unregisterReceiver() {
        context.unregisterReceiver(testReceiveData);
    }

    class YunPushRstTimer extends MyCountDownTimer {
        private YunPushRstTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (!registerYunPushSuccess) {
                rigisterPushService();
            }
        }
    }
}
