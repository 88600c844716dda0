/*
 * Replaces com.gavin.com.library.listener.OnGroupClickListener of StickyDecoration (not served here):
 * told the position of the group's first item and the id of the pressed view of its header.
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {

    void onClick(int position, int id);
}
