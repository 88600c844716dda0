/*
 * Replaces com.youth.banner.listener.OnBannerClickListener of banner 1.x (not served here):
 * told which picture was pressed, counting from 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
