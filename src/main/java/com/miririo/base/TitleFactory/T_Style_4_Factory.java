/*
 * Builds a title bar with left, center and right regions from settings gathered by the nested
 * Builder. Builder setters store values, build() creates an empty factory, and apply() copies the
 * values over, keeping the application context instead of the one given. getTitleView() then
 * inflates the layout, applies each setting that differs from its -1 or empty default, and sends
 * every click to the Style_4_Callback. changeCenterImg, changeCenterTv and getTitleValue work on
 * the views kept from the most recent getTitleView() call, so that call must come first.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.StyleCallBack;
import com.miririo.base.TitleFactory.interfaces.Style_4_Callback;
import com.miririo.xunkubase.R;

public class T_Style_4_Factory extends T_Factoryable {

    private Context context;
    private TextView tv_left_one;
    private TextView tv_center;
    private ImageView img_center;
    private TextView tv_right_one;
    private ImageView img_left_one;
    private ImageView img_right_one;
    private ImageView img_right_two;
    private RelativeLayout rlTopBar;
    private TextView tvJustRightOne;
    /**
     * Text defaults are empty strings, so an unset label is shown blank rather than keeping any
     * text from the layout.
     */
    private String leftString = "";
    private String centerString = "";
    private String rightString = "";
    private String justRightOne = "";//单项项
    /**
     * Int settings use -1 to mean "not set"; any other value is a resource id, resolved through
     * getResources().getColor for colors and setImageResource for images. lineString holds the
     * color resource for the bottom divider line.
     */
    private int lineString = -1;
    private int leftImgResOne = -1;
    private int centerImgResOne = -1;
    private int rightImgResOne = -1;
    private int rightImgResTwo = -1;
    private int bgColor = -1;
    private int leftTextColor = -1;
    private int centerTextColor = -1;
    private int rightTextColor = -1;
    private StyleCallBack styleCallback;
    /**
     * Assigned from styleCallback inside getTitleView() and null until then; every click handler
     * checks it for null, so a click with no callback does nothing.
     */
    Style_4_Callback style_4_Callback;

    @Override
    public View getTitleView() {
        RelativeLayout head_layout = null;
        // Each call inflates a fresh layout with no parent and reassigns the view fields, so the
        // change methods below act only on the latest returned view.
        head_layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style4, null);
        rlTopBar = (RelativeLayout) head_layout.findViewById(R.id.rl_top_bar);
        RelativeLayout rlCenter = (RelativeLayout) head_layout.findViewById(R.id.rl_center);
        img_left_one = (ImageView) head_layout.findViewById(R.id.img_left_one);
        tv_left_one = (TextView) head_layout.findViewById(R.id.tv_left_one);
        tv_center = (TextView) head_layout.findViewById(R.id.tv_center);
        img_center = (ImageView) head_layout.findViewById(R.id.img_center);
        tv_right_one = (TextView) head_layout.findViewById(R.id.tv_right_one);
        tvJustRightOne = (TextView) head_layout.findViewById(R.id.tv_just_right_one);
        img_right_two = (ImageView) head_layout.findViewById(R.id.img_right_two);
        img_right_one = (ImageView) head_layout.findViewById(R.id.img_right_one);
        View line = head_layout.findViewById(R.id.line_bottom);
        tv_left_one.setText(leftString);
        tv_center.setText(centerString);
        tv_right_one.setText(rightString);
        tvJustRightOne.setText(justRightOne);
        // Color settings are color resource ids looked up through the context, not raw ARGB
        // values.
        if (-1 != leftTextColor) {//左边字体颜色
            tv_left_one.setTextColor(context.getResources().getColor(leftTextColor));
        }
        if (-1 != centerTextColor) {//中间字体颜色
            tv_center.setTextColor(context.getResources().getColor(centerTextColor));
        }
        if (-1 != rightTextColor) {//右边字体颜色
            tv_right_one.setTextColor(context.getResources().getColor(rightTextColor));
        }
        // Unlike the right and center images, the left image is never hidden: with -1 it keeps
        // whatever the layout supplies.
        if (-1 != leftImgResOne) {
            img_left_one.setImageResource(leftImgResOne);
        }
        // Optional images are shown only when a resource is set and are otherwise GONE, so
        // rightImgResTwo = -1 removes the second right icon from the row entirely.
        if (-1 != rightImgResOne) {
            img_right_one.setVisibility(View.VISIBLE);
            img_right_one.setImageResource(rightImgResOne);
        } else {
            img_right_one.setVisibility(View.GONE);
        }
        if (-1 != rightImgResTwo) {
            img_right_two.setVisibility(View.VISIBLE);
            img_right_two.setImageResource(rightImgResTwo);
        } else {
            img_right_two.setVisibility(View.GONE);
        }
        if (-1 != centerImgResOne) {
            img_center.setVisibility(View.VISIBLE);
            img_center.setImageResource(centerImgResOne);
        } else {
            img_center.setVisibility(View.GONE);
        }
        if (-1 != bgColor) {//底的颜色
            rlTopBar.setBackgroundColor(context.getResources().getColor(bgColor));
        }
        if (-1 != lineString) {//底部线的颜色
            line.setBackgroundColor(context.getResources().getColor(lineString));
        }
        // The callback is stored as StyleCallBack but used as Style_4_Callback, so
        // setStyleCallback must receive a Style_4_Callback or null; any other implementation makes
        // this cast throw ClassCastException.
        style_4_Callback = (Style_4_Callback) styleCallback;
        // The icon and the text on the left share one listener, so both trigger leftClick().
        img_left_one.setOnClickListener(leftClickListener);
        tv_left_one.setOnClickListener(leftClickListener);
        // Each remaining region maps to its own callback method: second right icon to setSearch(),
        // first right icon to setShoppingCart(), right text to rightClick(), and the single extra
        // right text to justRightString().
        img_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_4_Callback != null) {
                    style_4_Callback.setSearch();
                }
            }
        });
        img_right_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_4_Callback != null) {
                    style_4_Callback.setShoppingCart();
                }
            }
        });
        tv_right_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_4_Callback != null) {
                    style_4_Callback.rightClick();
                }
            }
        });
        // The whole center area is clickable, not only its text or image, and the click hands the
        // top bar layout to centerClick.
        rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_4_Callback != null) {
                    style_4_Callback.centerClick(rlTopBar);
                }
            }
        });
        tvJustRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_4_Callback != null) {
                    style_4_Callback.justRightString();
                }
            }
        });
        return head_layout;
    }

    /**
     * Created together with the instance, but it reads style_4_Callback only at click time, so it
     * sees the value assigned later in getTitleView().
     */
    View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (style_4_Callback != null) {
                style_4_Callback.leftClick();
            }
        }
    };

    /**
     * -1 hides the center image and any other value is shown as a drawable resource, the same rule
     * as centerImgResOne; img_center is null before getTitleView(), so an earlier call throws
     * NullPointerException.
     */
    public void changeCenterImg(int ActRes) {
        if (ActRes == -1) {
            img_center.setVisibility(View.GONE);
        } else {
            img_center.setVisibility(View.VISIBLE);
            img_center.setImageResource(ActRes);
        }

    }

    /**
     * Changes only the displayed view; centerString is not updated, so a later getTitleView()
     * shows the built text again.
     */
    public void changeCenterTv(String value) {
        tv_center.setText(value);
    }

    /**
     * Reads what is currently displayed, so the result reflects changeCenterTv() calls rather than
     * the built value.
     */
    public String getTitleValue() {
        return tv_center.getText().toString();
    }

    /**
     * Holds the same settings with the same defaults as the factory fields; each setter returns
     * this for chaining.
     */
    public static class Builder {
        private Context context;
        private String leftString = "";
        private String centerString = "";
        private String rightString = "";
        private String justRightOne = "";//单项项
        private int lineString = -1;
        private int leftImgResOne = -1;
        private int centerImgResOne = -1;
        private int rightImgResOne = -1;
        private int rightImgResTwo = -1;
        private int bgColor = -1;
        private int leftTextColor = -1;
        private int centerTextColor = -1;
        private int rightTextColor = -1;
        private StyleCallBack styleCallback;

        /**
         * Private so that every builder starts with a context, which apply() dereferences.
         */
        private Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Replaces the constructor's context; a null value here makes build() throw when apply()
         * asks it for the application context.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCenterString(String centerString) {
            this.centerString = centerString;
            return this;
        }

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setLineString(int lineString) {
            this.lineString = lineString;
            return this;
        }

        public Builder setLeftImgResOne(int leftImgResOne) {
            this.leftImgResOne = leftImgResOne;
            return this;
        }

        public Builder setLeftString(String leftString) {
            this.leftString = leftString;
            return this;
        }

        public Builder setCenterImgResOne(int centerImgResOne) {
            this.centerImgResOne = centerImgResOne;
            return this;
        }

        public Builder setRightImgResOne(int rightImgResOne) {
            this.rightImgResOne = rightImgResOne;
            return this;
        }

        public Builder setRightImgResTwo(int rightImgResTwo) {
            this.rightImgResTwo = rightImgResTwo;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setStyleCallback(StyleCallBack styleCallback) {
            this.styleCallback = styleCallback;
            return this;
        }

        public Builder setJustRightOne(String justRightOne) {
            this.justRightOne = justRightOne;
            return this;
        }

        /**
         * Each call produces a new factory holding a snapshot of the current settings, so one
         * builder can produce several factories.
         */
        public T_Style_4_Factory build() {
            T_Style_4_Factory topBarFactory = new T_Style_4_Factory();
            apply(topBarFactory);
            return topBarFactory;
        }

        private void apply(T_Style_4_Factory topBarFactory) {
            // Only the application context is kept, and it is used for both inflation and resource
            // lookups.
            topBarFactory.context = this.context.getApplicationContext();
            topBarFactory.styleCallback = this.styleCallback;
            topBarFactory.leftString = this.leftString;
            topBarFactory.centerString = this.centerString;
            topBarFactory.rightString = this.rightString;
            topBarFactory.lineString = this.lineString;
            topBarFactory.leftImgResOne = this.leftImgResOne;
            topBarFactory.centerImgResOne = this.centerImgResOne;
            topBarFactory.rightImgResOne = this.rightImgResOne;
            topBarFactory.rightImgResTwo = this.rightImgResTwo;
            topBarFactory.bgColor = this.bgColor;
            topBarFactory.leftTextColor = this.leftTextColor;
            topBarFactory.centerTextColor = this.centerTextColor;
            topBarFactory.rightTextColor = this.rightTextColor;
            topBarFactory.justRightOne = this.justRightOne;
        }
    }
}
