/*
 * Replaces com.xiao.nicevideoplayer.NiceUtil of NiceVieoPlayer (not served here): remembers where each
 * video (by its address) was left, to go on from there.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;

public final class NiceUtil {

    private static final String PREFERENCES = "NICE_VIDEO_PALYER_PLAY_POSITION";

    private NiceUtil() {
    }

    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putLong(url, position).apply();
    }

    static long getSavedPlayPosition(Context context, String url) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(url, 0);
    }
}
