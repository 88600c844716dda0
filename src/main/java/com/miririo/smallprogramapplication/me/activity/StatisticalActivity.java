/*
 * Shows a merchant's sales report for one chosen year and month: a line chart of recent months, a
 * goods sales list with two tabs, and a pie chart of category shares. onCreate sets the current
 * month as the default, then initData sends the request with id 0, and onNetWorkResponse turns the
 * returned data into four lists. showView draws everything from those lists, including after
 * network or server errors. Pie chart drawing is deferred: showView starts one download thread per
 * category, and the thread that finishes last hands the data to the pie view on the UI thread.
 * Picking another month in the popup runs initData again, which replaces the lists and redraws.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.adapter.StatisticalAdapter;
import com.miririo.smallprogramapplication.me.bean.ChooseData;
import com.miririo.smallprogramapplication.me.bean.GoodsSaleInfo;
import com.miririo.smallprogramapplication.me.bean.LatelyInfo;
import com.miririo.smallprogramapplication.me.bean.LineInfo;
import com.miririo.smallprogramapplication.me.bean.NowMonthInfo;
import com.miririo.smallprogramapplication.me.bean.StatustucalDataBean;
import com.miririo.smallprogramapplication.me.bean.TongjiInfo;
import com.miririo.smallprogramapplication.me.commom.MyLineView;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.me.commom.PieChatTwoView;
import com.miririo.smallprogramapplication.me.commom.PopupWindowChooseMonth;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticalActivity extends BasicActivity {

    /**
     * All view fields are injected by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month_number)
    TextView tvMonthNumber;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.v_tab_one)
    View vTabOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.v_tab_two)
    View vTabTwo;
    @BindView(R.id.myLineView)
    MyLineView myLineView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.lv_month_xiaoshou)
    MyListView lvMonthXiaoshou;
    @BindView(R.id.tv_no_show)
    TextView tvNoShow;
    @BindView(R.id.tv_no_list)
    TextView tvNoList;
    @BindView(R.id.piechattwoview)
    PieChatTwoView piechattwoview;
    @BindView(R.id.iv_yinliao)
    ImageView ivYinliao;
    @BindView(R.id.tv_yinliao)
    TextView tvYinliao;
    @BindView(R.id.iv_riyong)
    ImageView ivRiyong;
    @BindView(R.id.tv_riyong)
    TextView tvRiyong;
    @BindView(R.id.iv_shiping)
    ImageView ivShiping;
    @BindView(R.id.tv_shiping)
    TextView tvShiping;
    @BindView(R.id.iv_qita)
    ImageView ivQita;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.ll_show)
    LinearLayout llShow;


    private MyApplication application;
    /**
     * Formats sales totals with exactly two decimals, e.g. 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Adapter backed by showGoodsSaleInfoList, so refreshing the goods list means changing that
     * list's contents and then calling notifyDataSetChanged.
     */
    private StatisticalAdapter adapter;
    //显示图的数据
    private List<TongjiInfo> tongjiInfoList = new ArrayList<>();

    /**
     * Pie slice colors, one per category and in the same order as tongjiInfoList; both lists are
     * cleared and rebuilt together in showView.
     */
    private ArrayList<Integer> colorsTwo = new ArrayList<>();

    /**
     * Guards against opening a second month popup while one is showing; cleared when the popup is
     * dismissed or a month is chosen.
     */
    private boolean isPopupShow;

    private PopupWindowChooseMonth popWindow;
    private String chooseMonth = "";//选择的月份
    private String chooseYonth = "";//选择的年份
    private String chooseYearAndMonth = "";//选择的年月
    private String nowMonth = "";//当前月
    /**
     * Goods lists from the last good response: the left one feeds tab one and the right one feeds
     * tab two. showGoodsSaleInfoList is the adapter's list and receives a copy of whichever tab is
     * active.
     */
    private List<GoodsSaleInfo> leftGoodsSaleInfoList = new ArrayList<>();
    private List<GoodsSaleInfo> rightGoodsSaleInfoList = new ArrayList<>();
    private List<GoodsSaleInfo> showGoodsSaleInfoList = new ArrayList<>();

    //数据概览
    private List<LatelyInfo> latelyInfoList = new ArrayList<>();
    /**
     * Per-category sales for the chosen month; showView also writes each entry's adjusted pie
     * percentage back into it.
     */
    private List<NowMonthInfo> nowMonthInfoList = new ArrayList<>();
    private Double allNumber = 0.00;
    /**
     * Counts finished image download threads across threads, guarded by synchronizing on the
     * activity; showView resets it to 0 before starting a new batch.
     */
    private int index = 0;//已处理的图片数

    /**
     * Set to "0" when tab one's list is shown and "1" for tab two.
     */
    private String isShowLeftOrRight = "0";//0：左边  1：右边

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical);
        ButterKnife.bind(this);
        application = (MyApplication) this.getApplication();
        initView();
        initData();
    }

    /**
     * Months are zero-padded, so March gives nowMonth and chooseMonth "03" and a label made of the
     * year, "年", "03" and "月". The adapter is bound here over the empty list that later responses
     * fill.
     */
    private void initView() {
        tvTitle.setText("数据统计");
        Calendar calendar = Calendar.getInstance();
        int years = calendar.get(Calendar.YEAR);
        int months = calendar.get(Calendar.MONTH) + 1;
        nowMonth = (months < 10 ? "0" + months : months) + "";
        chooseYearAndMonth = years + "年" + (months < 10 ? "0" + months : months) + "月";
        chooseMonth = (months < 10 ? "0" + months : months) + "";
        chooseYonth = years + "";
        tvMonth.setText(chooseYearAndMonth);

        isShowLeftOrRight = "0";
        lvMonthXiaoshou.setVisibility(View.VISIBLE);
        adapter = new StatisticalAdapter(this, showGoodsSaleInfoList);
        lvMonthXiaoshou.setAdapter(adapter);
    }

    private void initData() {
        getMonthSalesInfo();
    }

    /**
     * 该商户月销售额统计信息
     */
    private void getMonthSalesInfo() {
        // The query uses the chosen year and month strings, which start as the current ones and
        // change when a month is picked.
        Map<String, String> map = new HashMap<String, String>();
        map.put("investorsId", application.getUserInfo().getUserId());
        map.put("year", chooseYonth);
        map.put("month", chooseMonth);
        // Request id 0 is the value onSuccess checks to route this response.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example/easy_applet_app/report/getMonthSalesInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Every outcome ends in showView, so the screen is always redrawn: from new data on success,
     * and from whatever the lists last held on failure.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, json stays null, the success check below fails, and
            // the else branch redraws the old data with no message.
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (what == 0) {//该商户月销售额统计信息
                try {
                    // Only code "00000" counts as success; any other code redraws the previous
                    // data and shows the server's "info" text.
                    if (json != null && json.getString("code").equals("00000")) {
                        // The old list objects are emptied, then replaced by new lists taken from
                        // the parsed data bean; the getters may return null, and showView checks
                        // for that.
                        latelyInfoList.clear();
                        nowMonthInfoList.clear();
                        leftGoodsSaleInfoList.clear();
                        rightGoodsSaleInfoList.clear();

                        latelyInfoList = JsonUtil.parseJson(json.getString("data"), StatustucalDataBean.class).getLatestInfo();
                        nowMonthInfoList = JsonUtil.parseJson(json.getString("data"), StatustucalDataBean.class).getMonthSalesInfo();
                        leftGoodsSaleInfoList = JsonUtil.parseJson(json.getString("data"), StatustucalDataBean.class).getUserGoodsSaleInfo();
                        rightGoodsSaleInfoList = JsonUtil.parseJson(json.getString("data"), StatustucalDataBean.class).getGoodsSaleInfo();

                        showView();
                    } else {
                        showView();
                        if (json != null) {
                            showToast(json.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // Transport failures keep the previous lists, redraw them and show a network error
        // message.
        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            showView();
            showToast("网络错误");
        }

        // A bad HTTP status is handled like a network failure, but with a server error message.
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showView();
            showToast("服务器异常");
        }
    };

    private void showView() {
        // 5000 is the default upper bound of the line chart, used when no month has any sales.
        double maxMoney = 5000.00;
        List<LineInfo> datas = new ArrayList<>();
        // Builds one chart point per month returned by the server, keeping the server's order;
        // each statMonth must be a numeric string, or Integer.valueOf throws.
        if (latelyInfoList != null && !"".equals(latelyInfoList) && latelyInfoList.size() > 0) {
            double maxSales = 0.00;
            for (int i = 0; i < latelyInfoList.size(); i++) {
                LineInfo info = new LineInfo();
                // Marks the chosen month's point with isChoos "1"; the comparison is numeric, so
                // "03" and "3" match.
                if (Integer.valueOf(chooseMonth) == Integer.valueOf(latelyInfoList.get(i).getStatMonth())) {
                    info.setIsChoos("1");
                } else {
                    info.setIsChoos("0");
                }

                // isNowMonth is "1" for every month except the current calendar month, which gets
                // "0".
                if (Integer.valueOf(latelyInfoList.get(i).getStatMonth()) != Integer.valueOf(nowMonth)) {
                    info.setIsNowMonth("1");
                } else {
                    info.setIsNowMonth("0");
                }
                info.setLineId(String.valueOf(i));
                if (latelyInfoList.get(i).getSalesGross() != null && !"".equals(latelyInfoList.get(i).getSalesGross())) {
                    // The value is rounded half up to two decimals, e.g. 1234.567 becomes 1234.57;
                    // empty or null sales plot as 0.
                    BigDecimal b = new BigDecimal(Double.parseDouble(latelyInfoList.get(i).getSalesGross()));
                    info.setLineValue(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                } else {
                    info.setLineValue(Double.parseDouble("0.00"));
                }
                info.setLineTag(latelyInfoList.get(i).getStatMonth() + "月");
                datas.add(info);
                String salesGross = latelyInfoList.get(i).getSalesGross();
                // The maximum is taken from the raw, unrounded sales strings.
                if (salesGross != null && !"".equals(salesGross) && Double.valueOf(salesGross) > maxSales) {
                    maxSales = Double.valueOf(salesGross);
                }
            }

            // Leaves 50 percent headroom above the highest month, e.g. a top of 2000 gives an axis
            // maximum of 3000.
            if (maxSales != 0) {
                maxMoney = maxSales * 1.5;
            } else {
                maxMoney = 5000.00;
            }
        } else {
            // With no monthly data, five zero points are drawn, ending at the chosen month (or the
            // current month if none is chosen).
            int showMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            if (!"".equals(chooseMonth)) {
                showMonth = Integer.valueOf(chooseMonth);
            }

            datas.clear();
            for (int i = 0; i < 5; i++) {
                LineInfo info = new LineInfo();
                info.setLineId(String.valueOf(i));
                info.setLineValue(Double.parseDouble("0.00"));
                // Counts back four months and wraps past January; for showMonth 2 the tags become
                // 10, 11, 12, 1, 2. Zero wraps as well: 2 - 2 = 0 gives 12.
                int showTagMonth = ((showMonth - (4 - i)) > 0 ? showMonth - (4 - i) : (12 + showMonth) - (4 - i));
                info.setLineTag(showTagMonth + "月");

                if (showTagMonth == showMonth) {
                    info.setIsChoos("1");
                } else {
                    info.setIsChoos("0");
                }

                if (showTagMonth != Integer.valueOf(nowMonth)) {
                    info.setIsNowMonth("1");
                } else {
                    info.setIsNowMonth("0");
                }

                datas.add(info);
            }
        }
        // The chart always gets a data set, either the real months or the five zero placeholders.
        myLineView.setDatas(datas, maxMoney);


        // After each response the list goes back to tab one's data and the isShowLeftOrRight flag
        // is reset, but the tab highlight colors are left as they are.
        if (leftGoodsSaleInfoList != null && leftGoodsSaleInfoList.size() > 0) {//本月销售
            isShowLeftOrRight = "0";
            showGoodsSaleInfoList.clear();
            showGoodsSaleInfoList.addAll(leftGoodsSaleInfoList);
            adapter.notifyDataSetChanged();

            if (showGoodsSaleInfoList != null && showGoodsSaleInfoList.size() > 0) {
                tvNoList.setVisibility(View.GONE);
            } else {
                tvNoList.setVisibility(View.VISIBLE);
            }
        } else {
            showGoodsSaleInfoList.clear();
            adapter.notifyDataSetChanged();
            tvNoList.setVisibility(View.VISIBLE);
        }

        // Runs only when categories exist; otherwise the pie area is hidden and the total shows
        // 0.00.
        if (nowMonthInfoList != null && !"".equals(nowMonthInfoList) && nowMonthInfoList.size() != 0) {
            tvNoShow.setVisibility(View.GONE);
            llShow.setVisibility(View.VISIBLE);

            tongjiInfoList.clear();
            colorsTwo.clear();
            // Resets the download counter and total before a new batch of images is started, so an
            // earlier batch's count does not add to this one.
            index = 0;
            allNumber = 0.00;

            if (nowMonthInfoList != null && !"".equals(nowMonthInfoList) && nowMonthInfoList.size() > 0) {
                // Row labels and icons are filled first; setTypeShow reads nowMonthInfoList
                // directly.
                setTypeShow(nowMonthInfoList.size());
                for (int i = 0; i < nowMonthInfoList.size(); i++) {
                    // Every category's salesGross must parse as a number, or Double.valueOf
                    // throws.
                    allNumber = allNumber + Double.valueOf(nowMonthInfoList.get(i).getSalesGross());
                }

                tvMonthNumber.setText("本月销售情况+" + df.format(allNumber));

                //计算百分比（限制最小百分之十）
                Double allHuafen = 100.00;//全部百分比
                // Any category at or below 10 percent of the total is shown as exactly 10 percent,
                // and each one takes 10 from allHuafen. The rest share what is left in proportion
                // to their sales, which are summed in notMinNumber.
                Double notMinNumber = 0.00;//非十百分比的销售额
                for (int i = 0; i < nowMonthInfoList.size(); i++) {
                    // If allNumber is 0, the division gives NaN, the check below is false, and the
                    // category goes to the branch that adds it to notMinNumber.
                    Double tongjiBaifenbi = Double.valueOf(nowMonthInfoList.get(i).getSalesGross()) / allNumber * 100;
                    if (tongjiBaifenbi <= 10) {
                        nowMonthInfoList.get(i).setBaifenbiXu(10.00);
                        allHuafen = allHuafen - 10.00;//抛去最小的，除去度，按照总值计算
                    } else {
                        notMinNumber = notMinNumber + Double.valueOf(nowMonthInfoList.get(i).getSalesGross());
                    }

                }
                //重新按权重计算
                for (int i = 0; i < nowMonthInfoList.size(); i++) {
                    // Example: sales of 50, 450 and 500 give 5, 45 and 50 percent. The first is
                    // set to 10, leaving allHuafen 90 and notMinNumber 950, so the others get
                    // 450/950*90 ≈ 42.63 and 500/950*90 ≈ 47.37, which sums to 100.
                    Double tongjiBaifenbi = Double.valueOf(nowMonthInfoList.get(i).getSalesGross()) / allNumber * 100;
                    if (tongjiBaifenbi > 10) {
                        Double tongjiBaifenbiXu = Double.valueOf(nowMonthInfoList.get(i).getSalesGross()) / notMinNumber * allHuafen;
                        nowMonthInfoList.get(i).setBaifenbiXu(tongjiBaifenbiXu);
                    }

                }

                //设置颜色
                for (int i = 0; i < nowMonthInfoList.size(); i++) {
                    // The first three categories get their own colors, and every category from the
                    // fourth on shares the last color.
                    if (i == 0) {
                        colorsTwo.add(Color.parseColor("#EE5B49"));
                    } else if (i == 1) {
                        colorsTwo.add(Color.parseColor("#FFBE00"));
                    } else if (i == 2) {
                        colorsTwo.add(Color.parseColor("#36AB91"));
                    } else {
                        colorsTwo.add(Color.parseColor("#0DA5E6"));
                    }
                    //实例类型
                    TongjiInfo tongjiInfo = new TongjiInfo();
                    // The slice id is the position in the list, and fromStream uses that position
                    // to find the slice.
                    tongjiInfo.setTongjiId(String.valueOf(i));
                    tongjiInfo.setTongjiName(nowMonthInfoList.get(i).getCateName());
                    //设置百分比
                    tongjiInfo.setTongjiNumber(String.valueOf(nowMonthInfoList.get(i).getBaifenbiXu()));
                    // The pie value is the adjusted percentage, while the real sales figure is
                    // kept alongside it.
                    tongjiInfo.setRealNumber(nowMonthInfoList.get(i).getSalesGross());
                    // The slice must be added before fromStream runs below, because fromStream
                    // looks up tongjiInfoList at this position.
                    tongjiInfoList.add(tongjiInfo);

                    //加载饼状图片
                    fromStream(nowMonthInfoList.get(i).getCateImg(), i);
                }
            }
        } else {
            tvNoShow.setVisibility(View.VISIBLE);
            llShow.setVisibility(View.GONE);
            // Also clears the total left from an earlier month that did have categories.
            allNumber = 0.00;
            tvMonthNumber.setText("本月销售情况+"+df.format(allNumber));

        }

    }

    /**
     * Shows one labelled icon row per category for sizes 1 to 4. Any other size changes nothing,
     * so rows shown for an earlier month stay as they were.
     */
    private void setTypeShow(int typeSize){
        if (typeSize == 1){
            rlOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);

            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(0).getCateImg(), ivYinliao, R.drawable.ic_default_image);
            tvYinliao.setText(nowMonthInfoList.get(0).getCateName());
        }else if (typeSize == 2){
            rlOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);

            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(0).getCateImg(), ivYinliao, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(1).getCateImg(), ivRiyong, R.drawable.ic_default_image);
            tvYinliao.setText(nowMonthInfoList.get(0).getCateName());
            tvRiyong.setText(nowMonthInfoList.get(1).getCateName());
        }else if (typeSize == 3){
            rlOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.VISIBLE);
            rlFour.setVisibility(View.GONE);

            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(0).getCateImg(), ivYinliao, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(1).getCateImg(), ivRiyong, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(2).getCateImg(), ivShiping, R.drawable.ic_default_image);
            tvYinliao.setText(nowMonthInfoList.get(0).getCateName());
            tvRiyong.setText(nowMonthInfoList.get(1).getCateName());
            tvShiping.setText(nowMonthInfoList.get(2).getCateName());
        }else if (typeSize == 4){
            rlOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.VISIBLE);
            rlFour.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(0).getCateImg(), ivYinliao, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(1).getCateImg(), ivRiyong, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(2).getCateImg(), ivShiping, R.drawable.ic_default_image);
            ImageLoader.getInstance().withType(this, nowMonthInfoList.get(3).getCateImg(), ivQita, R.drawable.ic_default_image);
            tvYinliao.setText(nowMonthInfoList.get(0).getCateName());
            tvRiyong.setText(nowMonthInfoList.get(1).getCateName());
            tvShiping.setText(nowMonthInfoList.get(2).getCateName());
            tvQita.setText(nowMonthInfoList.get(3).getCateName());
        }
    }

    /**
     * Handles back, the two tabs, the month popup and the two "more" screens.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_tab_one, R.id.rl_tab_two, R.id.iv_month, R.id.rl_more_one, R.id.rl_more_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                StatisticalActivity.this.finish();
                break;
            case R.id.rl_tab_one:
                setChooseTab("1");
                break;
            case R.id.rl_tab_two:
                setChooseTab("2");
                break;
            case R.id.iv_month:
                // Ignores taps while a popup is open, so only one popup exists at a time.
                if (isPopupShow) {
                    return;
                }
                isPopupShow = true;

                // The popup reports the chosen month through choosOnClickListener.
                popWindow = new PopupWindowChooseMonth(this, ivMonth, choosOnClickListener);
                popWindow.showAtLocation(ivMonth, Gravity.TOP, 0, 0);
                // Clears the guard flag on any dismissal, for example a tap outside the popup, so
                // the popup can be opened again.
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isPopupShow = false;
                        popWindow.dismiss();
                    }
                });
                break;
            case R.id.rl_more_one:
                // Only the chosen month is passed on, not the chosen year.
                Intent intent = new Intent(this, MonthSalesActivity.class);
                intent.putExtra("chooseMonth", chooseMonth);
                startActivity(intent);
                break;
            case R.id.rl_more_two:
                startActivity(new Intent(this, NearSalesActivity.class));
                break;
        }
    }

    /**
     * "1" selects tab one with the left goods list, and any other value selects tab two with the
     * right list. Both copy into the adapter's list and update the empty message.
     */
    private void setChooseTab(String tabType) {
        if ("1".equals(tabType)) {
            tvOne.setTextColor(getResources().getColor(R.color.app_main_color));
            vTabOne.setVisibility(View.VISIBLE);
            tvTwo.setTextColor(getResources().getColor(R.color.black));
            vTabTwo.setVisibility(View.INVISIBLE);

            isShowLeftOrRight = "0";
            showGoodsSaleInfoList.clear();
            showGoodsSaleInfoList.addAll(leftGoodsSaleInfoList);
            adapter.notifyDataSetChanged();

            if (showGoodsSaleInfoList != null && showGoodsSaleInfoList.size() > 0) {
                tvNoList.setVisibility(View.GONE);
            } else {
                tvNoList.setVisibility(View.VISIBLE);
            }

        } else {
            tvOne.setTextColor(getResources().getColor(R.color.black));
            vTabOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(getResources().getColor(R.color.app_main_color));
            vTabTwo.setVisibility(View.VISIBLE);

            isShowLeftOrRight = "1";
            showGoodsSaleInfoList.clear();
            showGoodsSaleInfoList.addAll(rightGoodsSaleInfoList);
            adapter.notifyDataSetChanged();

            if (showGoodsSaleInfoList != null && showGoodsSaleInfoList.size() > 0) {
                tvNoList.setVisibility(View.GONE);
            } else {
                tvNoList.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Applies a month picked in the popup and reloads the report for it.
     */
    PopupWindowChooseMonth.ChoosOnClickListener choosOnClickListener = new PopupWindowChooseMonth.ChoosOnClickListener() {
        @Override
        public void chooseItem(ChooseData item) {
            // The popup is closed first; its dismiss listener then also runs and clears the flag
            // again.
            if (isPopupShow) {
                isPopupShow = false;
                popWindow.dismiss();
            }
            chooseMonth = item.getChooseMonth();
            chooseYonth = item.getChooseYear();
            chooseYearAndMonth = item.getData();
            tvMonth.setText(chooseYearAndMonth);
            // initData sends a new request, and its response replaces all lists and redraws the
            // chart, list and pie.
            initData();
        }
    };

    /**
     * Downloads a category image on a background thread and stores the bitmap in the slice at this
     * position. Whether the download works or fails, the thread adds one to the shared counter,
     * and the thread that brings it to the category count draws the pie.
     */
    public void fromStream(final String imgUrl, final int position) {
        // The slice and the total are read on the calling thread before the worker starts, so the
        // worker does not read the lists while they are being changed.
        final TongjiInfo tongjiInfo = tongjiInfoList.get(position);
        final int total = nowMonthInfoList.size();
        new Thread() {
            public void run() {
                URL url = null;
                try {
                    // A malformed URL leaves url null, so the download is skipped but the thread
                    // is still counted below.
                    url = new URL(imgUrl);
                } catch (MalformedURLException e) {
                    Log.e("加载饼状图", "失败" + position);
                    e.printStackTrace();
                }
                Bitmap bmp = null;
                try {
                    //地址无效时不再下载
                    if (url != null) {
                        // A failed download leaves the slice without an image; the pie is still
                        // drawn once every thread has finished.
                        bmp = BitmapFactory.decodeStream(url.openStream());
                        tongjiInfo.setImgType(bmp);
                    }
                } catch (IOException e) {
                    Log.e("加载饼状图", "失败" + position);
                    e.printStackTrace();
                }
                int done;
                // Increments under the activity's lock, so two threads finishing together cannot
                // both read the same count; only one thread reaches total.
                synchronized (StatisticalActivity.this) {
                    index = index + 1;
                    done = index;
                }
                Log.e("加载饼状图", "完成" + done);
                // Only the last thread to finish, whichever it is, draws; e.g. with three
                // categories, the thread that moves the count from 2 to 3.
                if (done == total) {
                    Log.e("加载饼状图", "完成" + done + "配置数据");
                    // View changes must run on the UI thread, so drawing is posted there from the
                    // worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            piechattwoview.setTongjiInfoList(tongjiInfoList);
                            piechattwoview.setColors(colorsTwo);
                            piechattwoview.startDraw();
                            Log.e("加载饼状图", "完成画图");
                        }
                    });
                }
            }
        }.start();

    }

}
