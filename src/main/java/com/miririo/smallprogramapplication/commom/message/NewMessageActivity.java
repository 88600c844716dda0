/*
 * Shows a message centre with four tabs, each a MessageFragment that lists one message type read
 * from the local Realm database. Tab index i maps to messageType String.valueOf(i + 1), both for
 * the fragment's "tabTpe" argument and for the tab dot check in setPointView. onCreate binds the
 * views, opens the Realm, builds the pager and tabs in initView, and then sets the dots in
 * initData. The "mark all read" button updates Realm in one transaction, hides dots 1 to 3 and
 * asks all four fragments to reload through shuaxin(). Back, either by key or by button, finishes
 * the screen with RESULT_OK.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.message.fragment.MessageFragment;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.AnalysisInnerPagerAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.CustomViewPager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.viewpager_one)
    CustomViewPager viewpagerOne;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    /**
     * The order here sets the tab order, so position 0 gets messageType "1" and position 3 gets
     * "4".
     */
    private String[] mTitles = {"官方公告", "订单消息", "收益消息", "商品消息"};
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    ArrayList<Fragment> fragments = new ArrayList<>();//碎片
    AnalysisInnerPagerAdapter adapter;
    ImageDetailInfo imageDetailInfo;
    private Realm realm;
    private MyApplication application;
    RealmResults<MessageInfo> messagges;
    private List<MessageInfo> sendList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        ButterKnife.bind(this);
        // This Realm instance is used for every query and for the write in onViewClicked.
        realm = Realm.getDefaultInstance();
        application = (MyApplication) getApplication();
        imageDetailInfo = (ImageDetailInfo) getIntent().getSerializableExtra("ImageDetailInfo");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("消息");
        lineBottom.setVisibility(View.GONE);
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("全部已读");
        tvButtonRight.setTextColor(getResources().getColor(R.color.tev_33));
        setFragment();
    }

    private void initData() {
        setPointView(1);
        setPointView(2);
        setPointView(3);
    }

    /**
     * Called only for tabs 1 to 3, so tab 0 never gets a dot here. For example, i = 2 queries
     * messageType "3".
     */
    private void setPointView(int i) {
        String a = String.valueOf(i + 1);
        tablayoutOne.showDot(i);
        // Unread and newest messages come first: the results are sorted by isRead ascending and
        // then re-sorted by updateTime descending. Only the size of the results is used below.
        RealmResults<MessageInfo> results = realm.where(MessageInfo.class).
                equalTo("receiveUserId", application.getUserInfo().getUserId()).
                equalTo("isDelete", "0").equalTo("messageType", a).
                or().
                equalTo("receiveUserId", "0").
                equalTo("isDelete", "0").
                equalTo("messageType", a).findAll().
                sort("isRead", Sort.ASCENDING).sort("updateTime", Sort.DESCENDING);
        // A non-empty result shows the dot on tab i. An empty one hides the tab's message badge.
        if (results != null && !"".equals(results) && results.size() != 0) {
            tablayoutOne.showDot(i);
        } else {
            tablayoutOne.hideMsg(i);
        }
    }

    private void setFragment() {
        initFragmet();
        // Swiping is turned off, so pages change only through tab selection.
        viewpagerOne.setIsCanScroll(false);//禁止ViewPager切换
        // With a limit of 4 and four pages, every fragment stays in memory. The "mark all read"
        // handler depends on this when it reaches all four fragments by index.
        viewpagerOne.setOffscreenPageLimit(mTitles.length);
        //创建适配器
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewpagerOne.setAdapter(adapter);
        tablayoutOne.setViewPager(viewpagerOne);
        tablayoutOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab clears its badge before the pager moves to it.
                tablayoutOne.hideMsg(position);
                viewpagerOne.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens the screen on the first tab, messageType "1".
        tablayoutOne.setCurrentTab(0);
    }

    private void initFragmet() {
        fragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            MessageFragment messageFragment = new MessageFragment();
            Bundle bundle = new Bundle();
            // The key "tabTpe" must match exactly what MessageFragment reads in onCreateView. The
            // value is the 1-based message type, so i = 0 gives "1".
            bundle.putString("tabTpe", String.valueOf((i + 1)));
            messageFragment.setArguments(bundle);
            fragments.add(messageFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled. It sets RESULT_OK the same way the back
        // button does, so the caller can refresh after either one.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_back_button, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_button_right:
                // A transaction is opened only if none is running, so this works even when another
                // one is already open on this Realm.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                // Selects every undeleted, unread message for the current user or for
                // receiveUserId "0", across all message types.
                RealmResults<MessageInfo> Messagges = realm.where(MessageInfo.class).
                        equalTo("receiveUserId", application.getUserInfo().getUserId()).
                        equalTo("isDelete", "0").
                        equalTo("isRead", "0").
                        or().
                        equalTo("receiveUserId", "0").
                        equalTo("isDelete", "0").
                        equalTo("isRead", "0").findAll();


                List<MessageInfo> sendList = new ArrayList<>();
                sendList.clear();
                // The matches are copied into a plain list before isRead is changed. Setting
                // isRead to "1" on managed objects would otherwise drop them from the live query
                // results while the loop runs.
                sendList.addAll(Messagges);

                if (sendList != null && !"".equals(sendList) && sendList.size() != 0) {
                    for (int i = 0; i < sendList.size(); i++) {
                        sendList.get(i).setIsRead("1");
                    }
                }
                // Writes the changed objects back inside the open transaction. The commit on the
                // next line makes the change visible to the fragments' queries.
                realm.copyToRealmOrUpdate(sendList);
                realm.commitTransaction();
                // Only tabs 1 to 3 carry dots, matching initData. After that each fragment
                // re-reads Realm through shuaxin().
                tablayoutOne.hideMsg(1);
                tablayoutOne.hideMsg(2);
                tablayoutOne.hideMsg(3);
                ((MessageFragment) fragments.get(0)).shuaxin();
                ((MessageFragment) fragments.get(1)).shuaxin();
                ((MessageFragment) fragments.get(2)).shuaxin();
                ((MessageFragment) fragments.get(3)).shuaxin();
                break;
        }
    }
}
