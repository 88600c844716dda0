/*
 * Replaces fm.jiecao.jcvideoplayer_lib.JCVideoPlayer (JieCaoVideoPlayer as the app changed it: Nowifi,
 * startVideo(position); not served here): plays a video address with the framework's MediaPlayer on a
 * TextureView, showing the thumbnail picture and title until it plays. Its start button (or
 * startVideo) plays, pauses and goes on; off WiFi a first start asks the Nowifi callback instead.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * Runs the video as a small state machine held in CURRENT_STATE. A click on the start button
 * either hands the saved position to the Nowifi callback or calls startVideo, which pauses,
 * resumes, or calls prepare. prepare builds a new MediaPlayer, and its prepared, completion and
 * error listeners move the state on. showState redraws the thumbnail, title and button icon after
 * each change. The TextureView's surface is given to the player whenever both exist, whichever
 * comes first, and detaching from the window releases the player and returns to the normal state.
 */
public class JCVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_PREPAREING = 0;
    public static final int CURRENT_STATE_PAUSE = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_OVER = 3;
    public static final int CURRENT_STATE_NORMAL = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    /** Asked before a first start off WiFi, with the position to start from. */
    public interface Nowifi {
        void nowifi(int currentPosition);
    }

    public int CURRENT_STATE = CURRENT_STATE_NORMAL;

    private final ImageView thumb;
    private final TextView title;
    private final ImageView startButton;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private Nowifi nowifi;
    private int currentPosition;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean firstStart = CURRENT_STATE == CURRENT_STATE_NORMAL || CURRENT_STATE == CURRENT_STATE_OVER
                        || CURRENT_STATE == CURRENT_STATE_ERROR;
                if (firstStart && nowifi != null && !onWifi()) {
                    nowifi.nowifi(currentPosition);
                } else {
                    startVideo(currentPosition);
                }
            }
        });
        showState();
    }

    /** The video address, its thumbnail picture address and its title. */
    public void setUp(String url, String thumbImage, String titleText) {
        this.url = url;
        title.setText(titleText);
        Glide.with(getContext()).load(thumbImage).into(thumb);
    }

    public void setNowifi(Nowifi nowifi) {
        this.nowifi = nowifi;
    }

    /** The start button: plays from the position when stopped, pauses when playing, goes on when paused. */
    public void startVideo(int position) {
        switch (CURRENT_STATE) {
            case CURRENT_STATE_PLAYING:
                mediaPlayer.pause();
                currentPosition = mediaPlayer.getCurrentPosition();
                CURRENT_STATE = CURRENT_STATE_PAUSE;
                break;
            case CURRENT_STATE_PAUSE:
                mediaPlayer.start();
                CURRENT_STATE = CURRENT_STATE_PLAYING;
                break;
            case CURRENT_STATE_PREPAREING:
                return;
            default:
                prepare(position);
                break;
        }
        showState();
    }

    private void prepare(final int position) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Each view creates and releases its own MediaPlayer here, whereas the library plays every
        // player's video through one MediaPlayer shared across all of them.
        mediaPlayer = new MediaPlayer();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.seekTo(position);
                mp.start();
                CURRENT_STATE = CURRENT_STATE_PLAYING;
                showState();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPosition = 0;
                CURRENT_STATE = CURRENT_STATE_OVER;
                showState();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CURRENT_STATE = CURRENT_STATE_ERROR;
                showState();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            CURRENT_STATE = CURRENT_STATE_PREPAREING;
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            CURRENT_STATE = CURRENT_STATE_ERROR;
        }
    }

    private void showState() {
        boolean stopped = CURRENT_STATE != CURRENT_STATE_PLAYING && CURRENT_STATE != CURRENT_STATE_PREPAREING;
        thumb.setVisibility(CURRENT_STATE == CURRENT_STATE_NORMAL || CURRENT_STATE == CURRENT_STATE_OVER ? VISIBLE : GONE);
        startButton.setImageResource(stopped ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        title.setVisibility(stopped ? VISIBLE : GONE);
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            CURRENT_STATE = CURRENT_STATE_NORMAL;
            showState();
        }
        super.onDetachedFromWindow();
    }
}
