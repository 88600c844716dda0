/*
 * Abstract base for dialog builders, whose subclasses return a Dialog from createDialog.
 */
package com.miririo.base.dialogFactory;

import android.app.Dialog;

public abstract class DialogFactoryable {
    private Dialog   dialog;
    private String   title;
    private String   msg;

    abstract Dialog createDialog();
}
