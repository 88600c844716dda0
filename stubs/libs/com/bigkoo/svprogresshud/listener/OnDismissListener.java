/*
 * Replaces com.bigkoo.svprogresshud.listener.OnDismissListener of SVProgressHUD (not served here):
 * told when the HUD goes away.
 */
package com.bigkoo.svprogresshud.listener;

import com.bigkoo.svprogresshud.SVProgressHUD;

public interface OnDismissListener {

    void onDismiss(SVProgressHUD hud);
}
