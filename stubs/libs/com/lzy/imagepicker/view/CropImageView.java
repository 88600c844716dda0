/*
 * Replaces com.lzy.imagepicker.view.CropImageView of ImagePicker (not served here): only its crop
 * frame shape is used (ImagePicker.setStyle); the picker crops the picked picture itself.
 */
package com.lzy.imagepicker.view;

public final class CropImageView {

    public enum Style {
        /** A rectangular frame of the focus width and height. */
        RECTANGLE
    }

    private CropImageView() {
    }
}
