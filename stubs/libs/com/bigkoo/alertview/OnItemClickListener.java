/*
 * Replaces com.bigkoo.alertview.OnItemClickListener of AlertView (not served here): told which choice
 * of an AlertView was pressed (its index; -1 for cancel).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
