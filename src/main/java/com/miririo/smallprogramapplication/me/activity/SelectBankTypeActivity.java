/*
 * Lists banks fetched from the server and lets the user pick one. The list is loaded once in
 * onCreate and rendered by a quick adapter that marks the bank whose id matches the id passed in.
 * A tap on a row returns that BankType as the result and closes the screen. bankTypeList is shared
 * between the adapter and the response handler, which refills it in place and then notifies the
 * adapter.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.bean.BankType;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择开户银行，选中的银行以"BankType"返回给添加银行卡页面
 */
public class SelectBankTypeActivity extends BasicActivity {

    /**
     * The adapter is built over this same list instance, so the list must be changed in place
     * rather than replaced.
     */
    private List<BankType> bankTypeList = new ArrayList<>();
    private BaseQuickAdapter<BankType, BaseViewHolder> adapter;
    /**
     * Id of the bank the caller has already chosen. The empty default is overwritten in onCreate.
     */
    private String chooseBankId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_type);
        // getStringExtra returns null when the caller sets no extra. In that case equals(null) is
        // false for every row, so no row is marked.
        chooseBankId = getIntent().getStringExtra("chooseBankId");
        initView();
        getBankList();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择银行");
        findViewById(R.id.rl_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseQuickAdapter<BankType, BaseViewHolder>(R.layout.item_bank_type, bankTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, BankType item) {
                // Registers rl_all as a child click target; this is the only way a tap reaches
                // onItemChildClick below.
                helper.addOnClickListener(R.id.rl_all);
                helper.setText(R.id.tv_bank_name, item.getBankName());
                // For example, if chooseBankId is "3", the check shows only on the row whose
                // getBankId() is "3", and every other row hides it with GONE.
                helper.getView(R.id.iv_choose).setVisibility(item.getBankId().equals(chooseBankId) ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The picked BankType goes back under the key "BankType". putExtra accepts it only
                // because BankType is Serializable or Parcelable.
                intent.putExtra("BankType", bankTypeList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void getBankList() {
        // Sends a GET with an empty parameter map. The single callback field below handles the
        // reply.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.applet-host.example/easy_applet_app/account/getBankList", new HashMap<String, String>(),
                RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so it already exists
     * when getBankList passes it.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.get());
                if (jsonObject.getString("code").equals("00000")) {
                    // Clearing before adding means a repeated load replaces the rows instead of
                    // appending. The bankList value inside data is read as a JSON string and
                    // parsed into BankType objects.
                    bankTypeList.clear();
                    bankTypeList.addAll(JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("bankList"), BankType.class));
                    adapter.notifyDataSetChanged();
                } else {
                    // Any code other than "00000" shows the server's info text. Malformed JSON
                    // only prints a stack trace, and the list stays as it was.
                    showToast(jsonObject.getString("info"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and non-200 replies show different string resources.
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
        }
    };
}
