/*
 * Replaces com.xiao.nicevideoplayer.NiceVideoPlayerManager of NiceVieoPlayer (not served here): knows
 * the player that played last: paused when its screen is left by the Home key and going on when it
 * comes back, leaving its full screen on back, released when its screen is closed.
 */
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player && current != null) {
            current.release();
        }
        current = player;
    }

    public void suspendNiceVideoPlayer() {
        if (current != null && (current.isPlaying() || current.isBufferingPlaying())) {
            current.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (current != null && (current.isPaused() || current.isBufferingPaused())) {
            current.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Releases the current player. */
    public void finishBack() {
        releaseNiceVideoPlayer();
    }

    /** Leaves the current player's full screen; true when back was used up so. */
    public boolean onBackPressd() {
        // The library's manager also leaves a tiny window on back; this stub has no tiny window.
        if (current != null && current.isFullScreen()) {
            current.exitFullScreen();
            return true;
        }
        return false;
    }
}
