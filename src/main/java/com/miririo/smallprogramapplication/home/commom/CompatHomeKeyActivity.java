/*
 * Base activity that decides what happens to the shared video player when the screen stops. A
 * receiver registered in onCreate sets pressedHome when a close-system-dialogs broadcast carries
 * the reason "homekey". onStop then suspends the player instead of releasing it, and onRestart
 * clears the flag and resumes playback. onDestroy unregisters the receiver, which pairs with the
 * registration in onCreate.
 */
package com.miririo.smallprogramapplication.home.commom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miririo.base.common.MyToast;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 带视频的界面的基类：按下Home键离开时暂停正在播放的视频，回来时继续播放；其他方式离开时释放播放器
 */
public class CompatHomeKeyActivity extends AppCompatActivity {

    /**
     * Reset in onCreate and onRestart, so only a home press since the screen last came back
     * decides the onStop path.
     */
    private boolean pressedHome;

    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                pressedHome = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pressedHome = false;
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pressedHome = false;
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    protected void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        super.onDestroy();
    }

    protected void showToast(String msg) {
        MyToast.show(getApplicationContext(), msg);
    }
}
