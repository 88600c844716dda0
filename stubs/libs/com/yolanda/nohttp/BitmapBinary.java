/* Replaces NoHttp 1.x's com.yolanda.nohttp.BitmapBinary (not served here): a picture sent as a file part of a multipart upload. */
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBinary {

    private final Bitmap bitmap;
    private final String fileName;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return fileName.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    /** The picture compressed in the format its file name says. */
    public byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = "image/png".equals(getMimeType()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
