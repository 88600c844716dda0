/*
 * Replaces com.gavin.com.library.listener.PowerGroupListener of StickyDecoration (not served here):
 * names the group of each item (items of one group follow each other) and makes its header view.
 */
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
