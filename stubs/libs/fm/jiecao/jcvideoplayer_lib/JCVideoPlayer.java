/*
 * Stand-in for JiecaoVideoPlayer's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, not served here):
 * a cover picture over the framework's VideoView; a tap plays or pauses, asking first (Nowifi)
 * when the phone is not on WiFi.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

public class JCVideoPlayer extends FrameLayout {

    /** Asked before playing on a mobile network. */
    public interface Nowifi {
        void nowifi(int currentPosition);
    }

    /** 0: not started, 1: paused, 2: playing. */
    public int CURRENT_STATE = 0;

    private final VideoView videoView;
    private final ImageView thumb;
    private Nowifi nowifi;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CURRENT_STATE != 2 && nowifi != null && !onWifi()) {
                    nowifi.nowifi(videoView.getCurrentPosition());
                } else {
                    startVideo(videoView.getCurrentPosition());
                }
            }
        });
    }

    public void setNowifi(Nowifi nowifi) {
        this.nowifi = nowifi;
    }

    public void setUp(String url, String thumbUrl, String title) {
        videoView.setVideoURI(Uri.parse(url));
        Glide.with(getContext()).load(thumbUrl).into(thumb);
        setContentDescription(title);
    }

    /** Plays from the position when not playing, pauses when playing. */
    public void startVideo(int position) {
        if (CURRENT_STATE == 2) {
            videoView.pause();
            CURRENT_STATE = 1;
        } else {
            thumb.setVisibility(GONE);
            videoView.seekTo(position);
            videoView.start();
            CURRENT_STATE = 2;
        }
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
