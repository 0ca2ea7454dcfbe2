/*
 * Replacement for the quexin media picker library (com.quexin.pickmedialib), which the registry
 * does not serve: one picked item.
 */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /**
     * File path of the item, or the uri string when the provider gives no file path.
     */
    public String getPath() {
        return path;
    }
}
