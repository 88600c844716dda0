/*
 * Concrete dialog factory that implements the package-private createDialog hook of
 * DialogFactoryable.
 */
package com.miririo.base.dialogFactory;

import android.app.Dialog;

/**
 * 此包下是弹框的工厂
 */
public class Style_1_DialogFactory extends DialogFactoryable {

    @Override
    Dialog createDialog() {
        return null;
    }
}
