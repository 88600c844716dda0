/* Stand-in for NiceVideoPlayer's NiceUtil (not served here): remembers where a video was left. */
package com.xiao.nicevideoplayer;

import android.content.Context;

public class NiceUtil {

    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences("NICE_VIDEO_PLAYER_PLAY_POSITION", Context.MODE_PRIVATE).edit().putLong(url, position).apply();
    }
}
