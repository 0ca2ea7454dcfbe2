/*
 * Replacement for the quexin media picker library (com.quexin.pickmedialib), which the registry
 * does not serve: what to pick (kind, how many) and the request code handed back in the result.
 */
package com.quexin.pickmedialib;

public class MediaPickerParameter {
    private String mimeType = "image/*";
    private int max = 1;
    private int requestCode;

    public MediaPickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    /** Same as image(). */
    public MediaPickerParameter picture() {
        return image();
    }

    public MediaPickerParameter video() {
        mimeType = "video/*";
        return this;
    }

    public MediaPickerParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    /** Most items kept from one pick; above 1 the picker allows several. */
    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    String getMimeType() {
        return mimeType;
    }

    int getMax() {
        return max;
    }

    int getRequestCode() {
        return requestCode;
    }
}
