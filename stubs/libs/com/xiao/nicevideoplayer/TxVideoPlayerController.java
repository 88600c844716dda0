/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served here): a cover picture and
 * title over the player; a tap plays or pauses.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    /** Told when the player leaves full screen. */
    public interface ExitFull {
        void exit();
    }

    private final ImageView cover;
    private final TextView title;
    private NiceVideoPlayer player;
    private boolean clickPause;
    private ExitFull exitFull;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    clickPause = true;
                } else {
                    cover.setVisibility(GONE);
                    player.start();
                    clickPause = false;
                }
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setExitFull(ExitFull exitFull) {
        this.exitFull = exitFull;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView imageView() {
        return cover;
    }

    /** Whether the user paused the video by a tap (not by leaving its page). */
    public boolean isClickPause() {
        return clickPause;
    }

    public void setTopBottomVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }
}
