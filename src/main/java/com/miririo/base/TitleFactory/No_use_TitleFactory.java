/*
 * Builds a title bar view from one of two inflated layouts and passes its clicks to a callback the
 * caller supplies. Callers set up a Builder, whose build() copies every setting onto the one
 * shared instance, and then call getView(). That method picks a layout by type: 1 and 2 share
 * topbar_style1, while 3 uses topbar_style3. Because each build() overwrites that instance, all
 * views it has produced share its settings, its callback fields and the type that the click
 * listeners read.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.StyleCallBack;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.TitleFactory.interfaces.Style_2_Callback;
import com.miririo.base.TitleFactory.interfaces.Style_3_Callback;
import com.miririo.xunkubase.R;

public class No_use_TitleFactory {

    private String leftString = "";
    private String centerString = "";
    private String rightString = "";
    /**
     * Image resource ids, where -1 means the image set in the layout stays in place. The Builder
     * defaults both to -1.
     */
    private int leftImgRes;
    private int rightImgRes;
    /**
     * Chooses the layout and the click wiring in getView: 1, 2 or 3. Any other value leaves
     * styleView as it was.
     */
    private int type;
    private Context context;
    private View styleView;
    /**
     * The getStyle methods cast this to the interface for the style. It must be null or implement
     * the interface that matches type, or the cast throws ClassCastException.
     */
    private StyleCallBack styleCallback;

    private String tab1Str;
    private String tab2Str;

    /**
     * Typed views of styleCallback, set when a style view is built and read by the listeners at
     * click time. While one is null, clicks on that style are ignored.
     */
    Style_1_Callback style_1_Callback;
    Style_2_Callback style_2_Callback;
    Style_3_Callback style_3_Callback;

    /**
     * Shared by the left image and left text in styles 1 and 2. It reads the current type when
     * clicked, not the type at build time, so a later build() with another type changes which
     * callback an existing view reaches.
     */
    View.OnClickListener leftClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(1 == type) {
                if(null != style_1_Callback) {
                    style_1_Callback.leftClick();
                }
            }else if(2 == type) {
                if(null != style_2_Callback) {
                    style_2_Callback.leftClick();
                }
            }
        }
    };
    /**
     * Wired only in style 2. It checks only whether style_2_Callback is set, not the type.
     */
    View.OnClickListener rightClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(null != style_2_Callback) {
                style_2_Callback.rightClick();
            }
        }
    };

    /**
     * The single shared instance, created lazily by getInstance() and reused by every
     * Builder.build().
     */
    private static No_use_TitleFactory instance;

    private No_use_TitleFactory() {}

    public static No_use_TitleFactory getInstance() {
        if(null == instance) {
            instance = new No_use_TitleFactory();
        }

        return instance;
    }

    /**
     * Example: type 2 inflates topbar_style1 and wires both the left and the right clicks. With no
     * view built yet and a type outside 1 to 3, this returns null.
     */
    public View getView() {
        switch (type) {
            case 1:
                styleView = getStyle1();
                break;

            case 2:
                styleView = getStyle1();
                break;

            case 3:
                styleView = getStyle3();
                break;
        }
        return styleView;
    }

    private View getStyle1() {
        // Inflated with a null parent, so the caller must add the returned RelativeLayout to a
        // container itself. Layout params on the XML root are not applied.
        RelativeLayout topbarLl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style1, null);
        TextView tv_left2 = (TextView) topbarLl.findViewById(R.id.tv_left2);
        TextView tv_center = (TextView) topbarLl.findViewById(R.id.tv_center);
        TextView tv_right1 = (TextView) topbarLl.findViewById(R.id.tv_right1);
        ImageView img_left1 = (ImageView) topbarLl.findViewById(R.id.img_left1);
        ImageView img_right2 = (ImageView) topbarLl.findViewById(R.id.img_right2);

        tv_left2.setText(leftString);
        tv_center.setText(centerString);
        tv_right1.setText(rightString);

        // -1 is the Builder's value for "not set", and in that case the layout's own image stays.
        if(-1 != leftImgRes)
            img_left1.setImageResource(leftImgRes);

        if(-1 != rightImgRes)
            img_right2.setImageResource(rightImgRes);

        // Type 1 wires only the left side, so the right views get no listener.
        if(1 == type){ // 设置左按钮监听
            style_1_Callback = (Style_1_Callback) styleCallback;
            img_left1.setOnClickListener(leftClickListener);
            tv_left2.setOnClickListener(leftClickListener);
        }else if(2 == type){  // 设置左右按钮监听
            // Type 2 reuses the style-1 layout and adds listeners on the right side.
            style_2_Callback = (Style_2_Callback) styleCallback;
            img_left1.setOnClickListener(leftClickListener);
            tv_left2.setOnClickListener(leftClickListener);
            img_right2.setOnClickListener(rightClickListener);
            tv_right1.setOnClickListener(rightClickListener);
        }

        return topbarLl;
    }

    private View getStyle3() {
        // This layout takes its text from tab1Str and tab2Str. The left, center and right strings
        // are not used here.
        RelativeLayout topbarLl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style3, null);
        final TextView tv_tab1 = (TextView) topbarLl.findViewById(R.id.tv_tab1);
        final TextView tv_tab2 = (TextView) topbarLl.findViewById(R.id.tv_tab2);
        ImageView img_left1 = (ImageView) topbarLl.findViewById(R.id.img_left1);

        if(-1 != leftImgRes)
            img_left1.setImageResource(leftImgRes);

        if(-1 != rightImgRes)
            img_left1.setImageResource(rightImgRes);

        style_3_Callback = (Style_3_Callback) styleCallback;

        tv_tab1.setText(tab1Str);
        tv_tab2.setText(tab2Str);

        img_left1.setOnClickListener(new View.OnClickListener() { // 设置左按钮点击事件
            @Override
            public void onClick(View v) {
                if(null != style_3_Callback)
                    style_3_Callback.leftClick();
            }
        });

        tv_tab1.setOnClickListener(new View.OnClickListener() {  // 设置tab1点击事件
            @Override
            public void onClick(View v) {
                // The callback runs first, and selection, colors and backgrounds change only when
                // a callback is set. With none, tapping a tab changes nothing on screen.
                if(null != style_3_Callback){
                    style_3_Callback.tab1Click();

                    tv_tab1.setSelected(true);
                    tv_tab2.setSelected(false);
                    tv_tab1.setTextColor(context.getResources().getColor(R.color.white));
                    tv_tab2.setTextColor(context.getResources().getColor(R.color.style_3_color));

                    // Each click replaces the backgrounds of both tabs, so the tab1 and tab2
                    // handlers must stay mirror images of each other.
                    tv_tab1.setBackground(context.getResources().getDrawable(R.drawable.shape_style3_left));
                    tv_tab2.setBackground(context.getResources().getDrawable(R.drawable.shape_style3_right));
                }
            }
        });

        tv_tab2.setOnClickListener(new View.OnClickListener() {  // 设置tab2点击事件
            @Override
            public void onClick(View v) {
                if(null != style_3_Callback){
                    style_3_Callback.tab2Click();

                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(true);
                    tv_tab1.setTextColor(context.getResources().getColor(R.color.style_3_color));
                    tv_tab2.setTextColor(context.getResources().getColor(R.color.white));

                    tv_tab1.setBackground(context.getResources().getDrawable(R.drawable.shape_style3_right1));
                    tv_tab2.setBackground(context.getResources().getDrawable(R.drawable.shape_style3_left1));
                }
            }
        });

        return topbarLl;
    }


    /**
     * Holds settings in its own fields and copies all of them onto the shared instance in build().
     * The image ids and type stay -1 unless they are set.
     */
    public static class Builder {
        /**
         * Private, so every Builder gets a Context. apply() calls context.getApplicationContext(),
         * which throws NullPointerException if that context is null.
         */
        private Builder() {}

        private String leftString = "";
        private String centerString = "";
        private String rightString = "";
        private int leftImgRes = -1;
        private int rightImgRes = -1;
        private int type = -1;
        private Context context;
        private StyleCallBack styleCallBack;
        private String tab1Str;
        private String tab2Str;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftString(String value){
            leftString = value;
            return this;
        }

        public Builder setCenterString(String value){
            centerString = value;
            return this;
        }

        public Builder setRightString(String value){
            rightString = value;
            return this;
        }

        public Builder setLeftImgRes(int value){
            leftImgRes = value;
            return this;
        }

        public Builder setRightImgRes(int value){
            rightImgRes = value;
            return this;
        }

        public Builder setType(int value){
            type = value;
            return this;
        }

        public Builder setCallBack(StyleCallBack value){
            styleCallBack = value;
            return this;
        }

        public Builder setTab1Str(String value){
            tab1Str = value;
            return this;
        }

        public Builder setTab2Str(String value){
            tab2Str = value;
            return this;
        }

        /**
         * Returns the same object each time, so two built factories are two references to the last
         * configuration.
         */
        public No_use_TitleFactory build() {
            No_use_TitleFactory factory = getInstance();
            apply(factory);
            return factory;
        }

        private void apply(No_use_TitleFactory factory) {
            factory.leftString = leftString;
            factory.rightString = rightString;
            factory.centerString = centerString;
            factory.leftImgRes = leftImgRes;
            factory.rightImgRes = rightImgRes;
            factory.type = type;
            // Stores the application context rather than the one given, so inflation in the
            // getStyle methods uses the application's theme.
            factory.context = context.getApplicationContext();
            factory.styleCallback = styleCallBack;
            factory.tab1Str = tab1Str;
            factory.tab2Str = tab2Str;
        }

    }
}
