/*
 * A popup listing the current year and the four years before it, built the same way as the month
 * chooser and even reusing its layout and adapter. The constructor inflates the layout, binds the
 * list and container views, fills five ChooseData entries that carry only a year, positions the
 * list box relative to the trigger image and wires click and touch handling. Taps on an entry go
 * to the caller's listener; a finger lifted outside the list box closes the popup.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.adapter.PopupWindowMonthAdapter;
import com.miririo.smallprogramapplication.me.bean.ChooseData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PopupWindowChooseYear extends PopupWindow {

    @BindView(R.id.lv_month)
    ListView lvMonth;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;



    private int height = 0;
    private int width = 0;
    private View mMenuView;
    private Context context;
    /**
     * Despite its name, this list holds year entries; it backs both the adapter and the click
     * handler, so positions match entries one to one.
     */
    private List<ChooseData> monthList = new ArrayList<>();
    private PopupWindowMonthAdapter adapter;
    private ChoosOnClickListener mListener;

    public PopupWindowChooseYear(final Context context , ImageView iv_choose, ChoosOnClickListener mListener ) {
        super(context);
        this.context = context;
        this.mListener = mListener;
        //获取屏幕宽高
        WindowManager manager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        height = display.getHeight();
        width = display.getWidth();

        //设置布局和按钮事件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_choose_month, null);
        ButterKnife.bind(this, mMenuView);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//获取当前年份
        String nowTime = year + "年" ;

        monthList.clear();
        // Counts down from the current year, so in 2024 the entries would be 2024 through 2020; no
        // month is set on these entries.
        for (int i = 0 ; i < 5 ; i++){
            ChooseData chooseData = new ChooseData();
            String Time = "";

            Time = (year-i) + "年" ;
            chooseData.setData(Time);
            chooseData.setChooseYear(String.valueOf(year-i));

            monthList.add(chooseData);
        }


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same placement as the month popup: right-aligned with a 140dp-wide offset from the
        // screen width and a 10dp right margin, 50dp below the bottom of iv_choose.
        lp.setMargins( width - DataUtil.dip2px(context,140) , iv_choose.getBottom() + DataUtil.dip2px(context , 50), DataUtil.dip2px(context,10),0);

        llInvitation.setLayoutParams(lp);

        adapter = new PopupWindowMonthAdapter(context , monthList);

        lvMonth.setAdapter(adapter);

        //listview事件
        lvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // mListener is called without a null check, so callers must always pass one.
                mListener.chooseItem(monthList.get(i));
            }
        });


        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.ll_invitation).getTop();
                int y1 = mMenuView.findViewById(R.id.ll_invitation).getLeft();
                int y2 = mMenuView.findViewById(R.id.ll_invitation).getRight();
                int y3 = mMenuView.findViewById(R.id.ll_invitation).getBottom();
                int y = (int) event.getRawX();
                int x = (int) event.getRawY();
                // The check runs only on finger-up, comparing the raw touch position against the
                // edges of ll_invitation and closing the popup when it falls outside.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < y1 || y > y2 || x < height || x > y3) {
                        dismiss();
                    }
                }
                // All touches on the root are consumed, so nothing beneath the full-screen popup
                // receives them while it is shown.
                return true;
            }
        });

    }


    // 用来查看月份接口
    public interface ChoosOnClickListener{
        /**
         * Receives the tapped entry, whose year string is set and whose month string is left
         * unset.
         */
        void chooseItem(ChooseData data);
    }

}
