/*
 * Replacement for the quexin media picker library (com.quexin.pickmedialib), which the registry
 * does not serve: the outcome of one pick.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class MediaPickerResult {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    public MediaPickerResult(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /** True when at least one item was picked. */
    public boolean isSuccess() {
        return !resultData.isEmpty();
    }

    /** The request code of the parameter the pick was launched with. */
    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
