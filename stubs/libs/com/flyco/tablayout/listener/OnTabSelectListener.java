/*
 * Replaces com.flyco.tablayout.listener.OnTabSelectListener of FlycoTabLayout (not served here):
 * told when the user presses a tab (onTabReselect when it is already the current one).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
