/*
 * A vertical, centred placeholder holding a spinner, an image and a text line. setErrorType
 * switches it between loading, no data, network error, server error and hidden. The current type
 * is kept in errorType. Each image or text setter stores its value and calls refresh, which
 * redraws only if that state is the one on screen. Otherwise the value waits until setErrorType
 * next selects that state. A new view starts in the loading state.
 */
package com.miririo.base.baseActFrgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 缺省页：加载中、空数据、网络错误、服务器异常
 */
public class EmptyView extends LinearLayout {

    /** 加载中 */
    public static final int LOADING = 1;
    /** 空数据 */
    public static final int NO_DATA = 2;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 3;
    /** 隐藏 */
    public static final int HIDE = 4;
    /** 服务器异常 */
    public static final int SERVER_ERROR = 5;

    private final ProgressBar progress;
    private final ImageView img;
    private final TextView text;

    /**
     * Image ids default to 0, which show() treats as "leave the current image unchanged".
     */
    private int noDataImag, errorImag, serverErrorImage;
    private String noDataContent = "暂无数据";
    private String errorContent = "网络错误";
    private String serverErrorContent = "服务器异常";
    /**
     * Holds the last value passed to setErrorType, including HIDE. refresh compares against it.
     */
    private int errorType;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        img = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setErrorType(LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        // HIDE only hides the whole view; the spinner, image and text keep their previous state.
        // An unknown type such as 0 shows the view with the image slot visible and the text
        // unchanged.
        setVisibility(type == HIDE ? GONE : VISIBLE);
        progress.setVisibility(type == LOADING ? VISIBLE : GONE);
        img.setVisibility(type == LOADING ? GONE : VISIBLE);
        if (type == LOADING) {
            text.setText("加载中...");
        } else if (type == NO_DATA) {
            show(noDataImag, noDataContent);
        } else if (type == NETWORK_ERROR) {
            show(errorImag, errorContent);
        } else if (type == SERVER_ERROR) {
            show(serverErrorImage, serverErrorContent);
        }
    }

    private void show(int imageRes, String content) {
        // With id 0 the previous image stays. For example, switching from network error to no data
        // without a no-data image keeps showing the error image.
        if (imageRes != 0) {
            img.setImageResource(imageRes);
        }
        text.setText(content);
    }

    public ImageView getImg() {
        return img;
    }

    public void setNoDataImag(int res) {
        noDataImag = res;
        refresh(NO_DATA);
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
        refresh(NO_DATA);
    }

    public void setErrorImag(int res) {
        errorImag = res;
        refresh(NETWORK_ERROR);
    }

    public void setErrorContent(String content) {
        errorContent = content;
        refresh(NETWORK_ERROR);
    }

    public void setImgServerErrorImage(int res) {
        serverErrorImage = res;
        refresh(SERVER_ERROR);
    }

    public void setStrServerErrorContent(String content) {
        serverErrorContent = content;
        refresh(SERVER_ERROR);
    }

    /** 正在显示的那种缺省页的图文改了就重新显示 */
    private void refresh(int type) {
        // Example: calling setErrorContent while NO_DATA is shown only stores the text. The text
        // appears when setErrorType(NETWORK_ERROR) is called later.
        if (errorType == type) {
            setErrorType(type);
        }
    }
}
