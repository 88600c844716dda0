/*
 * Hosts the app's five bottom tabs, each backed by a fragment already declared in the layout, and
 * switches between them by hiding and showing rather than replacing. onCreate sets up the window,
 * binds views, builds the navigation bar, loads the fragments by id and shows tab 0. Tab switches
 * then flow through onTabSelected, which opens a transaction and shows the new fragment, and
 * onTabUnselected, which hides the old fragment on that same shared transaction and commits it.
 * The activity also prompts for notification permission at startup, continues an app update after
 * permission and install-source checks, and runs a three-step highlight guide the first time tab 3
 * is opened.
 */
package com.miririo.smallprogramapplication;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.githang.statusbar.StatusBarCompat;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.appupdate.AppUpdate;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.push.PushUtil;
import com.miririo.smallprogramapplication.commom.service.UpdateService;
import com.miririo.smallprogramapplication.home.HomeFragment;
import com.miririo.smallprogramapplication.me.MeFragment;
import com.miririo.smallprogramapplication.shopGoodManagement.ShopGoodManagementFragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * App的主界面，主要运用了智能底部导航的框架
 */


public class MainActivity extends BasicActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Assigned by MainActivity_ViewBinding during ButterKnife.bind in onCreate, and null before
     * that call.
     */
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    private HomeFragment homeFragment;
    private MeFragment meFragment;
    private ShopGoodManagementFragment shopGoodManagementFragment;
    private FragmentManager fragmentManager;
    /**
     * One transaction is shared across callbacks. onTabSelected replaces it with a fresh one
     * holding a show, and onTabUnselected adds a hide to it and commits, so the show is applied
     * only when that commit runs.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Indexed by tab position 0 to 4, in the same order the items are added to the bar. The three
     * typed fields above are casts of entries 0, 1 and 4.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long exitTime = 0;
    private MyApplication application;
    private PushUtil pushUtil;
    private AppUpdate appUpdate;
    /**
     * Dot shown by setNum and hidden again when tab 4 is selected.
     */
    @BindView(R.id.v_point)
    View vPoint;
    /**
     * Badge for tab 4. It is created and hidden in setNavigationBar.
     */
    TextBadgeItem badgeItemFour;
    BottomNavigationItem bottomNavigationItemFour;
    /**
     * Holds the overlay currently shown, so its click callback can remove it before the next step
     * is built.
     */
    private HighLight mHightLight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. Below API 21 it pads the content root by the status bar
        // height and lets the window draw under it.
        smoothSwitchScreen();
        setContentView(R.layout.activity_main);
        // Must come before setNavigationBar, which uses the bottomNavigationBar bound here.
        ButterKnife.bind(this);
        application =MyApplication.getInstance();
        MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setNavigationBar();
        initData();
        // The check runs once per activity creation. When notifications are off, only the dialog
        // opens, and the user decides inside it.
        if (!isNotificationEnabled(this)){
            showtongzhi();
        }
    }

    /**
     * 沉浸状态栏
     */
    private void smoothSwitchScreen() {
        // Only for API levels below 21. Newer levels get their status bar color from
        // StatusBarCompat in onTabSelected.
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            //添加Padding，撑开标题栏，防止控件上移
            mContentView.setPadding(0, getResources().getDimensionPixelSize(resourceId), 0, 0);
            // These flags let the layout extend under the status bar, which the top padding above
            // makes room for.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 初始化推送和升级控件
     */
    private void initData() {
        // pushUtil must be created here, because onDestroy unregisters through it.
        pushUtil = new PushUtil(this);
        appUpdate = new AppUpdate(this,"1");
    }

    /**
     *智能底部导航的配置
     */
    private void setNavigationBar() {
        //设置选项卡样式
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        //设置背景样式
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
         // Hide-on-select is off, so the badge would stay visible when its tab is selected. It
         // starts hidden through hide() below.
         badgeItemFour = new TextBadgeItem();
        badgeItemFour
                .setHideOnSelect(false)
                .setTextColor("#F0F8FF")
                .setBorderColor("#FF0000")
                .setBackgroundColor("#9ACD32")
                .setBorderWidth(DataUtil.dip2px(this,14));
         bottomNavigationItemFour =
                new BottomNavigationItem(R.drawable.ic_med, "个人中心")
                        .setActiveColorResource(R.color.app_main_color)
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.ic_me)).setBadgeItem(badgeItemFour);
        badgeItemFour.hide();
        // Five items in order: home, goods management, an unlabeled placeholder with an empty
        // icon, shop decoration, and the badged personal center. These positions match the indices
        // into fragments. initialise() must run after the items are added so the tab views exist
        // for setBottomNavigationItem.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_homed, "首页")
                        .setActiveColorResource(R.color.app_main_color)
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.ic_home)))
                .addItem(new BottomNavigationItem(R.drawable.ic_shilinged, "商品管理")
                        .setActiveColorResource(R.color.app_main_color)
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.ic_shiling)))
                .addItem(new BottomNavigationItem(R.drawable.empty_ic_icon, ""))
                .addItem(new BottomNavigationItem(R.drawable.ic_shoped, "店铺装修")
                        .setActiveColorResource(R.color.app_main_color)
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.ic_shop)))
                .addItem(bottomNavigationItemFour)
                .setFirstSelectedPosition(0)
                .initialise();

        // The fragments come from the layout, so findFragmentById returns existing instances
        // rather than creating new ones.
        fragmentManager = getSupportFragmentManager();
        fragments = getFragments();
        fragmentTransaction = fragmentManager.beginTransaction();
        // These casts depend on the order in getFragments. Reordering there breaks them with a
        // ClassCastException.
        homeFragment = (HomeFragment) fragments.get(0);
        shopGoodManagementFragment= (ShopGoodManagementFragment) fragments.get(1);
        meFragment = (MeFragment) fragments.get(4);
        setDefaultFragment();
        // Runs after initialise() because it resizes the tab views the bar has just created. The
        // value 10 becomes the label size in sp through TextView.setTextSize.
        setBottomNavigationItem(10);
        // The listener is attached last, so nothing reaches this activity during initialise.
        // setDefaultFragment calls onTabSelected(0) directly instead.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    /**
     * 设置默认选项卡
     */
    private void setDefaultFragment() {
        // Hides all five fragments, then shows tab 0 and commits immediately, so only the home
        // fragment is visible at start.
        for (int i = 0; i < fragments.size(); i++) {
            fragmentTransaction.hide(fragments.get(i));
        }
        fragmentTransaction.show(fragments.get(0)).commitNowAllowingStateLoss();
        // Opens a new, uncommitted transaction showing tab 0 and triggers the home data load. That
        // show is committed by the next onTabUnselected.
        onTabSelected(0);
    }
    /**
     * 获取各选项卡对应的Fragment
     */
    private ArrayList<Fragment> getFragments() {
        // The order here defines tab positions. Index 2 comes from framenthair and backs the
        // placeholder tab. An id missing from the layout adds null.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentManager.findFragmentById(R.id.fragmenthome));
        fragments.add(fragmentManager.findFragmentById(R.id.fragmentorder));
        fragments.add(fragmentManager.findFragmentById(R.id.framenthair));
        fragments.add(fragmentManager.findFragmentById(R.id.fragmentshop));
        fragments.add(fragmentManager.findFragmentById(R.id.fragmentme));
        return fragments;
    }

    @Override
    public void onTabSelected(int i) {
        // fragments is null only before setNavigationBar assigns it. The size check keeps
        // positions beyond the list from throwing.
        if (fragments != null) {
            if (i < fragments.size()) {
                // The show is not committed here. onTabUnselected commits this transaction
                // together with the hide of the previous tab.
                fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = fragments.get(i);
                fragmentTransaction.show(fragment);
            }
        }
        // Each case sets the status bar color and refreshes its fragment's data. Only tab 4 uses
        // the main app color; the others use white.
        switch (i) {
            case 0:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
                homeFragment.getHomeBean();
                break;
            case 1:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
                shopGoodManagementFragment.getData();
                break;
            case 2:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
                break;
            case 3:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

                // isFirst writes false the first time it returns true, so the guide starts at most
                // once for the stored preferences, not every time tab 3 opens.
                if(isFirst()){
                    // Posted to the container's message queue so the guide is built after this
                    // callback returns, rather than during the tab switch.
                    findViewById(R.id.id_container).post(new Runnable() {
                        @Override
                        public void run() {
                            showOneView();
                        }
                    });
                }

                break;
            case 4:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.app_main_color));
                meFragment.getMyInfo();
                // Selecting tab 4 clears the dot that setNum shows.
                vPoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onTabUnselected(int i) {
        // Adds the hide to the transaction opened by the latest onTabSelected and commits both at
        // once. commitNowAllowingStateLoss applies them synchronously and tolerates running after
        // state save.
        if (fragments != null) {
            if (i < fragments.size()) {
                Fragment fragment = fragments.get(i);
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void onTabReselected(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 1500 ms finish the activity. Example: a press at t=10000 with
        // exitTime 8000 gives 2000 > 1500, so a toast is shown and exitTime becomes 10000. A press
        // at 11000 then gives 1000, so the activity finishes. The event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    public void setNum(){
       // Shows the dot and forwards to meFragment, which must already be assigned by
       // setNavigationBar.
       vPoint.setVisibility(View.VISIBLE);
       meFragment.setNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pushUtil is created during onCreate through initData.
        pushUtil.unregisterReceiver();
    }

    public void setStatusBar(String color) {
    }
    /**
     * Handles only request code 6. If the first result is granted below Android O, the update
     * service starts at once with the application's URL. On O and later it starts only if
     * installing unknown apps is already allowed; otherwise the settings screen opens with request
     * 2313 and onActivityResult continues from there. After the service starts, a forced update
     * ("1") closes this activity; otherwise setReveal(true) is stored. A denial shows a long
     * toast.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限已开启，开始下载新版本文件
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    showToast(getString(R.string.start_download));
                    Intent intent = new Intent(this,UpdateService.class);
                    intent.putExtra("url",application.getUrl());
                    startService(intent);
                    if ("1".equals(application.getIsForced())){
                        finish();
                    }else {
                        application.setReveal(true);
                    }
                }else {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        showToast(getString(R.string.start_download));
                        Intent intent = new Intent(this,UpdateService.class);
                        intent.putExtra("url",application.getUrl());
                        startService(intent);
                        if ("1".equals(application.getIsForced())){
                            finish();
                        }else {
                            application.setReveal(true);
                        }
                    }else {
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
                        startActivityForResult(intent,2313);
                    }
                }
            }else {
                Toast.makeText(this, getString(R.string.string_open_show), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 判断通知权限是否打开
     */
    private boolean isNotificationEnabled(Context context) {
        // Three paths. API 24 and up asks NotificationManagerCompat. API 19 to 23 calls
        // AppOpsManager.checkOpNoThrow for OP_POST_NOTIFICATION by reflection and compares the
        // result with MODE_ALLOWED. Older versions report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
            return isOpened;
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is read statically, so the object passed to get is not used.
                int value = (int)opPostNotificationValue.get(Integer.class);
                return ((int)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Any reflection failure falls through to here and is treated as disabled, which makes
            // onCreate show the prompt.
            return false;
        } else {
            return true;
        }

    }

    /**
     * 提示开启通知
     */
    private void showtongzhi() {
        // Confirm dismisses the dialog and opens the app's notification settings; cancel only
        // dismisses it.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this,getString(R.string.tips),
                getString(R.string.open_notification),getString(R.string.Do_not_set_up),getString(R.string.Go_to_set_up), true, true);
        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialogwithBtn.dismiss();
                goToNotificationSetting(MainActivity.this);

            }
        });
        csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csdDialogwithBtn.dismiss();
            }
        });
        csdDialogwithBtn.show();
    }

    /**
     * Reads the bar's private mTabContainer by reflection. For each tab view it sets the label
     * size to fontSize and the icon to a centered 20×20 dp box. If no field has that name, nothing
     * changes. A tab view lacking either id causes a NullPointerException.
     */
    private void setBottomNavigationItem(int fontSize) { //反射修改底部导航的文字大小和图标大小
        Class barClass = bottomNavigationBar.getClass();
        Field[] fields = barClass.getDeclaredFields();
        for (int i=0 ; i<fields.length;i++){
            Field field = fields[i];
            // Needed so the private field can be read below.
            field.setAccessible(true);
            // item容器
            if(field.getName().equals("mTabContainer")){
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view =mTabContainer.getChildAt(j);
                        TextView labelView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(fontSize);
                        ImageView imageView= (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                DataUtil.dip2px(this, 20),
                                DataUtil.dip2px(this, 20)
                        );
                        layoutParams.gravity= Gravity.CENTER;
                        imageView.setLayoutParams(layoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }

    }
    public void toGoodManageMent(){
        // Remembers the current tab before switching. selectTab(1) leads to goods management, and
        // the explicit onTabUnselected hides the previous tab and commits the pending transaction.
        int position = bottomNavigationBar.getCurrentSelectedPosition();
        bottomNavigationBar.selectTab(1);
        onTabUnselected(position);
    }
    /**
     * 跳转到系统设置，打开本应用的通知权限
     */
    private void goToNotificationSetting(Context context) { Intent intent = new Intent();
    // API 26 and up uses the app-package extra. API 21 to 25 passes the package name and uid under
    // the older extra names. Earlier versions fall back to the app details screen. The result
    // returns to onActivityResult as request 2329.
    if (Build.VERSION.SDK_INT >= 26) {
        // android 8.0引导
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
    } else if (Build.VERSION.SDK_INT >= 21) {
        // android 5.0-7.1
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
    } else {
        // 其他
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivityForResult(intent,2329);
}

    /**
     * 处理从设置页返回的结果
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2329 is checked only with RESULT_OK, and shows a reminder toast if notifications
        // are still off. Request 2313 is handled for any other resultCode: if installs from
        // unknown sources are now allowed, the update service starts as in
        // onRequestPermissionsResult; otherwise a toast is shown.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 2329){
                if (!isNotificationEnabled(this)) {
                    Toast.makeText(this, getString(R.string.open_tips), Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode == 2313){
            if (getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(this,UpdateService.class);
                intent.putExtra("url",application.getUrl());
                startService(intent);
                if ("1".equals(application.getIsForced())){
                    finish();
                }else {
                    application.setReveal(true);
                }
            }else {
                showToast(getString(R.string.noanzhuang));
            }
        }
    }
    /**
     * 添加高亮区域的指引
     */
    public void showOneView() {
        // First guide step. The overlay over id_container does not remove itself and intercepts
        // touches. It highlights banner_top in the shop fragment with a hint placed below it, and
        // a click removes it and starts step two. The shop fragment's view must already exist, or
        // getView() returns null and this throws.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .anchor(findViewById(R.id.id_container))
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.remove();
                        showTwoView();
                    }
                })
                .addHighLight(fragmentManager.findFragmentById(R.id.fragmentshop).getView().findViewById(R.id.banner_top)
                        ,R.layout.info_gravity_one
                        ,new OnBottomPosCallback()
                        , new RectLightShape());
        mHightLight.show();

    }
    public void showTwoView() {
        // Second step. It highlights two shop views with hints above them, the second hint shifted
        // by -182 dp, and a click removes it and starts step three.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .anchor(findViewById(R.id.id_container))
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.remove();
                        showThreeView();
                    }
                })

                .addHighLight(fragmentManager.findFragmentById(R.id.fragmentshop).getView().findViewById(R.id.ll_center_tubiao)
                        ,R.layout.info_gravity_zero
                        ,new OnTopPosCallback()
                        , new RectLightShape())
                .addHighLight(fragmentManager.findFragmentById(R.id.fragmentshop).getView().findViewById(R.id.v_tubiao)
                        ,R.layout.info_gravity_two
                        ,new OnTopPosCallback(-DataUtil.dip2px(this, (float) 182))
                        , new RectLightShape())
        ;
        mHightLight.show();

    }
    public void showThreeView() {
        // Last step. It highlights two more views with hints offset by -166 dp, and a click only
        // removes the overlay, ending the guide.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .anchor(findViewById(R.id.id_container))
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.remove();
                    }
                })

                .addHighLight(fragmentManager.findFragmentById(R.id.fragmentshop).getView().findViewById(R.id.banner_mid)
                        ,R.layout.info_gravity_zero
                        ,new OnTopPosCallback(-DataUtil.dip2px(this, 166))
                        , new RectLightShape())
                .addHighLight(fragmentManager.findFragmentById(R.id.fragmentshop).getView().findViewById(R.id.v_huodong_point)
                        ,R.layout.info_gravity_three
                        ,new OnTopPosCallback(-DataUtil.dip2px(this, 166))
                        , new RectLightShape())

        ;
        mHightLight.show();


    }
    /**
     * 是否首次进入，首次调用后记为非首次
     */
    private boolean isFirst(){
        // "status" defaults to true when absent. On that first read it is set to false with
        // commit(), a synchronous write, so every later call returns false.
        SharedPreferences sharedPreferences = getSharedPreferences("firstStatus",MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.
                getBoolean("status",true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(isFirstRun){
            editor.putBoolean("status",false);
            editor.commit();
            return true;
        }
        return false;
    }
}
