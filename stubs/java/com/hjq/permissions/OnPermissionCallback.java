/*
 * Replacement for the XXPermissions library (com.hjq.permissions), which the registry does not
 * serve: the callback that XXPermissions.request reports to.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the granted permissions; all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the denied permissions; never is true when one of them is denied for good (the
     * system will not show its dialog again).
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
