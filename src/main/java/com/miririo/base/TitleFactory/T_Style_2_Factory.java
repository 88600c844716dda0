/*
 * Extends the style-1 title bar with a right-hand text button. getTitleView first builds the
 * complete style-1 view, then finds tv_right1 in it and sets its text, optional colour resource
 * and click handler. Left and right taps both report to the single Style_2_Callback. The Builder
 * delegates the shared settings to a style-1 Builder, and build() copies that factory's fields
 * into a new style-2 factory.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.xunkubase.R;

/**
 * 样式2标题栏：样式1加右边文字按钮
 */
public class T_Style_2_Factory extends T_Style_1_Factory {

    private String rightString = "";
    private int rightTextColor = -1;
    private Style_2_Callback style_2_Callback;

    @Override
    public View getTitleView() {
        // Reuses the parent's inflation, colours and left-click wiring. tv_right1 must exist in
        // the inflated layout, or the lookup returns null.
        View topbarLl = super.getTitleView();
        TextView tv_right1 = (TextView) topbarLl.findViewById(R.id.tv_right1);
        tv_right1.setText(rightString);
        if (-1 != rightTextColor) {
            tv_right1.setTextColor(context.getResources().getColor(rightTextColor));
        }
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_2_Callback != null) {
                    style_2_Callback.rightClick();
                }
            }
        });
        return topbarLl;
    }

    @Override
    void leftClick() {
        if (style_2_Callback != null) {
            style_2_Callback.leftClick();
        }
    }

    public static class Builder {
        /**
         * Holds the shared style-1 settings, so their setters and -1 defaults are not duplicated
         * here.
         */
        private final T_Style_1_Factory.Builder builder;
        private String rightString = "";
        private int rightTextColor = -1;
        private Style_2_Callback style_2_Callback;

        public Builder(Context context) {
            builder = new T_Style_1_Factory.Builder(context);
        }

        public Builder setCenterString(String centerString) {
            builder.setCenterString(centerString);
            return this;
        }

        public Builder setLeftImgRes(int leftImgRes) {
            builder.setLeftImgRes(leftImgRes);
            return this;
        }

        public Builder setBgColor(int bgColor) {
            builder.setBgColor(bgColor);
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor) {
            builder.setCenterTextColor(centerTextColor);
            return this;
        }

        public Builder setLineString(int lineString) {
            builder.setLineString(lineString);
            return this;
        }

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setCallBack(Style_2_Callback style_2_Callback) {
            this.style_2_Callback = style_2_Callback;
            return this;
        }

        public T_Style_2_Factory build() {
            // This factory is built only to read back its field values and is then discarded. Its
            // callback is never set, so it stays null.
            T_Style_1_Factory style1 = builder.build();
            T_Style_2_Factory topBarFactory = new T_Style_2_Factory();
            topBarFactory.context = style1.context;
            topBarFactory.centerString = style1.centerString;
            topBarFactory.leftImgRes = style1.leftImgRes;
            topBarFactory.bgColor = style1.bgColor;
            topBarFactory.centerTextColor = style1.centerTextColor;
            topBarFactory.lineString = style1.lineString;
            topBarFactory.rightString = rightString;
            topBarFactory.rightTextColor = rightTextColor;
            topBarFactory.style_2_Callback = style_2_Callback;
            return topBarFactory;
        }
    }
}
