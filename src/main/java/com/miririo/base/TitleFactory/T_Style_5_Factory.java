/*
 * Builds a search title bar with a back icon, a text field and a search button, configured through
 * the nested Builder, whose apply() copies its settings into a new factory. getTitleView()
 * inflates the layout, applies the back icon and hint when they are set, and sends clicks and
 * search requests to the Style_5_Callback. When isNowSearch keeps its default "-1", a search also
 * runs on every text change and on the keyboard's enter or search action. Any other value leaves
 * the search button as the only trigger.
 */
package com.miririo.base.TitleFactory;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.base.TitleFactory.interfaces.Style_5_Callback;
import com.miririo.xunkubase.R;

public class T_Style_5_Factory extends T_Factoryable {

    private Context context;
    private String rightString="";
    private String hitSearchString = "";
    /**
     * The builder's default is -1 and apply() always copies it, so built factories use -1 to mean
     * "keep the layout's icon" rather than this field's own default of 0.
     */
    private int leftImgRes;
    private ImageView backBtn;

    /**
     * Returns null until getTitleView() has run, and after that the field of the most recently
     * inflated view.
     */
    public EditText getSearchEdit() {
        return searchEdit;
    }

    private EditText searchEdit;
    private TextView searchBtn;
    private Style_5_Callback style_5_Callback;
    /**
     * String flag: "-1" turns on live search and any other value turns it off.
     */
    private String isNowSearch = "-1";

    @Override
    public View getTitleView() {
        RelativeLayout title_bar = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.topbar_style5, null);
        backBtn = (ImageView) title_bar.findViewById(R.id.img_left1);
        searchEdit = (EditText) title_bar.findViewById(R.id.search_et_input);
        searchBtn = (TextView) title_bar.findViewById(R.id.tv_search_btn);
        if(-1!=leftImgRes){
            backBtn.setImageResource(leftImgRes);
        }
        // An empty hint leaves the layout's own hint in place.
        if(!"".equals(hitSearchString)){
            searchEdit.setHint(hitSearchString);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(style_5_Callback!=null){
                    style_5_Callback.leftClick();
                }
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (style_5_Callback != null) {
                    // Searches send the trimmed text, so "  shoes " arrives as "shoes" and input
                    // made only of spaces arrives as an empty string.
                    style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                }
            }
        });
        if ("-1".equals(isNowSearch)) {
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Reads the whole field rather than only the changed range, so each keystroke
                    // sends the full trimmed query.
                    if (style_5_Callback != null) {
                        style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // IME_NULL is reported for the enter key and IME_ACTION_SEARCH for the soft
                    // keyboard's search key.
                    if ((i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH)) {
                        if (style_5_Callback != null) {
                            style_5_Callback.searchAll(searchEdit.getText().toString().trim());
                        }
                    }
                    // Returns true for every action, so the action is consumed even when it does
                    // not start a search.
                    return true;
                }
            });
        }
        return title_bar;
    }

    public static class Builder {

        private Context context;
        private String rightString="";
        private int leftImgRes = -1;
        private String hitSearchString = "";
        private Style_5_Callback style_5_Callback;
        private String isNowSearch = "-1";

        /**
         * Private so every builder starts with a context, which apply() dereferences.
         */
        private Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRightString(String value) {
            rightString = value;
            return this;
        }

        public Builder setHitSearchString(String value) {
            hitSearchString = value;
            return this;
        }

        public Builder setLeftImgRes(int value) {
            leftImgRes = value;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle_5_Callback(Style_5_Callback style_5_Callback) {
            this.style_5_Callback = style_5_Callback;
            return this;

        }

        /**
         * Any value other than "-1" leaves the search button as the only way to search.
         */
        public Builder setIsNowSearch(String value) {
            this.isNowSearch = value;
            return this;
        }

        /**
         * Each call yields a new factory holding a snapshot of the current builder settings.
         */
        public T_Style_5_Factory build() {
            T_Style_5_Factory topBarFactory = new T_Style_5_Factory();
            apply(topBarFactory);
            return topBarFactory;
        }

        private void apply(T_Style_5_Factory topBarFactory) {
            topBarFactory.rightString=this.rightString;
            topBarFactory.hitSearchString = this.hitSearchString;
            topBarFactory.leftImgRes=this.leftImgRes;
            topBarFactory.context=this.context;
            // The factory keeps the application context; a null builder context throws here.
            topBarFactory.context = this.context.getApplicationContext();
            topBarFactory.style_5_Callback = this.style_5_Callback;
            topBarFactory.isNowSearch = this.isNowSearch;
        }
    }
}
