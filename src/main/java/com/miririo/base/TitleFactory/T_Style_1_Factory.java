/*
 * Builds the style-1 title bar view. It inflates topbar_style1, sets the centre title, and applies
 * an optional icon and colour resources, where -1 means keep the layout's own value. The Builder
 * collects the settings, and build() copies them into the package-private fields of a new factory.
 * getTitleView reads those fields each time it is called and returns a fresh view. Taps on the
 * left icon and on tv_left2 both go through leftClick, which the style-2 subclass overrides to
 * reach its own callback.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.xunkubase.R;

/**
 * 样式1标题栏：左边返回、中间标题
 */
public class T_Style_1_Factory extends T_Factoryable {

    Context context;
    String centerString = "";
    /**
     * These fields are package-private so T_Style_2_Factory and its Builder can read and copy
     * them. -1 marks "not set" for every resource id here.
     */
    int leftImgRes = -1;
    int bgColor = -1;
    int centerTextColor = -1;
    int lineString = -1;
    private Style_1_Callback style_1_Callback;

    @Override
    public View getTitleView() {
        // The layout is inflated against a throwaway FrameLayout with attachToRoot false. This
        // resolves the root's layout_ attributes without attaching it anywhere; the caller adds
        // the returned view.
        RelativeLayout topbarLl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style1, new FrameLayout(context), false);
        TextView tv_center = (TextView) topbarLl.findViewById(R.id.tv_center);
        ImageView img_left1 = (ImageView) topbarLl.findViewById(R.id.img_left1);
        tv_center.setText(centerString);
        if (-1 != centerTextColor) {
            // The colour fields hold colour resource ids, not ARGB values, because they are passed
            // through getResources().getColor.
            tv_center.setTextColor(context.getResources().getColor(centerTextColor));
        }
        if (-1 != leftImgRes) {
            img_left1.setImageResource(leftImgRes);
        }
        if (-1 != bgColor) {
            topbarLl.setBackgroundColor(context.getResources().getColor(bgColor));
        }
        if (-1 != lineString) {
            topbarLl.findViewById(R.id.line_bottom).setBackgroundColor(context.getResources().getColor(lineString));
        }
        // One listener is shared by both left views, so either tap calls leftClick. An override in
        // a subclass changes what both of them do.
        View.OnClickListener leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftClick();
            }
        };
        img_left1.setOnClickListener(leftClickListener);
        topbarLl.findViewById(R.id.tv_left2).setOnClickListener(leftClickListener);
        return topbarLl;
    }

    /**
     * Does nothing when no callback was set.
     */
    void leftClick() {
        if (style_1_Callback != null) {
            style_1_Callback.leftClick();
        }
    }

    public static class Builder {
        private final Context context;
        private String centerString = "";
        private int leftImgRes = -1;
        private int bgColor = -1;
        private int centerTextColor = -1;
        private int lineString = -1;
        private Style_1_Callback style_1_Callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCenterString(String centerString) {
            this.centerString = centerString;
            return this;
        }

        public Builder setLeftImgRes(int leftImgRes) {
            this.leftImgRes = leftImgRes;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setLineString(int lineString) {
            this.lineString = lineString;
            return this;
        }

        public Builder setCallBack(Style_1_Callback style_1_Callback) {
            this.style_1_Callback = style_1_Callback;
            return this;
        }

        /**
         * Each call returns a new factory. The builder keeps its values, so it can build again.
         */
        public T_Style_1_Factory build() {
            T_Style_1_Factory topBarFactory = new T_Style_1_Factory();
            topBarFactory.context = context;
            topBarFactory.centerString = centerString;
            topBarFactory.leftImgRes = leftImgRes;
            topBarFactory.bgColor = bgColor;
            topBarFactory.centerTextColor = centerTextColor;
            topBarFactory.lineString = lineString;
            topBarFactory.style_1_Callback = style_1_Callback;
            return topBarFactory;
        }
    }
}
