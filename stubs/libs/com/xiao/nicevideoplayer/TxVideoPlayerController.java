/*
 * Replaces com.xiao.nicevideoplayer.TxVideoPlayerController of NiceVieoPlayer (not served here), with
 * the app's ExitFull: the layer over a NiceVideoPlayer. Before playing it shows the cover picture and
 * a start button; while playing a tap shows or hides its top bar (title) and bottom bar (pause / go on,
 * full screen). Leaving full screen tells the ExitFull.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    /** Told when the video leaves full screen. */
    public interface ExitFull {
        void exit();
    }

    private final ImageView cover;
    private final ImageView startButton;
    private final TextView title;
    private final LinearLayout bottomBar;
    private final ImageView pauseButton;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;
    private ExitFull exitFull;
    private boolean clickPause;
    private boolean topBottomVisible;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bottomBar = new LinearLayout(context);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        pauseButton = new ImageView(context);
        bottomBar.addView(pauseButton);
        fullScreenButton = new TextView(context);
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setPadding(padding, padding, padding, padding);
        // The bottom bar holds only the pause and full-screen buttons. TxVideoPlayerController's
        // bottom bar also has a seek bar and shows the played and total time.
        bottomBar.addView(fullScreenButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullScreenButton.setGravity(Gravity.END);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isIdle()) {
                    player.start();
                } else {
                    clickPause = false;
                    player.restart();
                }
            }
        });
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying() || player.isBufferingPlaying()) {
                    clickPause = true;
                    player.pause();
                } else {
                    clickPause = false;
                    player.restart();
                }
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isFullScreen()) {
                    player.exitFullScreen();
                } else {
                    player.enterFullScreen();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!player.isIdle()) {
                    setTopBottomVisible(!topBottomVisible);
                }
            }
        });
        onFullScreenChanged(false);
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover picture shown before playing. */
    public ImageView imageView() {
        return cover;
    }

    public void setExitFull(ExitFull exitFull) {
        this.exitFull = exitFull;
    }

    /** Whether the user paused the video with the pause button. */
    public boolean isClickPause() {
        return clickPause;
    }

    public void setTopBottomVisible(boolean visible) {
        // The bars stay as set until the next tap or play-state change. TxVideoPlayerController
        // hides them again on a timer after a few seconds of playing.
        topBottomVisible = visible;
        title.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
    }

    void onPlayStateChanged(int state) {
        boolean idle = state == NiceVideoPlayer.STATE_IDLE;
        cover.setVisibility(idle ? VISIBLE : GONE);
        boolean stopped = idle || state == NiceVideoPlayer.STATE_PAUSED || state == NiceVideoPlayer.STATE_BUFFERING_PAUSED
                || state == NiceVideoPlayer.STATE_COMPLETED || state == NiceVideoPlayer.STATE_ERROR;
        startButton.setVisibility(stopped ? VISIBLE : GONE);
        pauseButton.setImageResource(stopped ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        setTopBottomVisible(!idle && stopped);
    }

    void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
        if (!fullScreen && exitFull != null) {
            exitFull.exit();
        }
    }
}
