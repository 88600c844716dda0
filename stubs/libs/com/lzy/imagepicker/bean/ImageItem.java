/*
 * Replaces com.lzy.imagepicker.bean.ImageItem of ImagePicker (not served here): one picked picture,
 * handed back in the result as ImagePicker.EXTRA_RESULT_ITEMS; the callers read its file path.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The picture's file on the device. */
    public String path;
}
