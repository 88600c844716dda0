/*
 * Replaces com.bigkoo.alertview.OnDismissListener of AlertView (not served here): told when an
 * AlertView goes away.
 */
package com.bigkoo.alertview;

public interface OnDismissListener {

    void onDismiss(Object o);
}
