/*
 * Shows the title, time and content of one message, received from MessageActivity as the
 * Serializable extra "messageInfo". It reads nothing from Realm; the values are those of the copy
 * made when the list was loaded. The back arrow only finishes the screen.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BaseActivity;
import com.miririo.smallprogramapplication.bean.MessageInfo;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;

    @BindView(R.id.tv_task_data)
    TextView tvTaskData;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    private MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // View type 4 is set before the fields are filled, the same type MessageActivity uses for
        // a non-empty list.
        setViewType(4);
        initView();
        initData();
    }

    private void initView() {
        // Launching without the "messageInfo" extra leaves messageInfo null, and the next line
        // then throws NullPointerException.
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
        tvTaskData.setText(messageInfo.getUpdateTime());
        tvTaskTitle.setText(messageInfo.getMessageTitle());
        tvTaskContent.setText(messageInfo.getMessageContent());
    }

    private void initData() {
    }

    @Override
    protected View getTopBar() {
        T_Style_1_Factory factory = new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.text_fb)
                .setCenterTextColor(R.color.text_03)
                .setCenterString(getString(R.string.message))
                .setLeftImgRes(R.drawable.ic_left_back_black)
                .setLineString(R.color.text_fb)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build();
        return factory.getTitleView();
    }

    /**
     * Nothing to reload, since all data comes from the intent.
     */
    @Override
    protected void reLoad() {

    }
}
