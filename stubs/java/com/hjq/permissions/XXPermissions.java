/*
 * Replacement for the XXPermissions library (com.hjq.permissions), which the registry does not
 * serve. Checks permissions with the platform, asks for the missing ones through the activity's
 * ActivityResultRegistry (runtime dialog; the all-files-access settings page for
 * MANAGE_EXTERNAL_STORAGE on API 30+) and reports the outcome to an OnPermissionCallback.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** The app declares that it handles scoped storage; nothing here depends on it. */
    public static void setScopedStorage(boolean scopedStorage) {
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks for the permissions that are not granted yet (the all-files-access page first, then
     * the runtime dialog) and reports to the callback once the answers are in.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        boolean openSettings = false;
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                continue;
            }
            if (isSpecial(permission)) {
                openSettings = true;
            } else {
                runtime.addAll(runtimeNames(permission));
            }
        }
        if (openSettings) {
            launch(activity, new ActivityResultContracts.StartActivityForResult(),
                    settingsIntent(activity, MANAGE_EXTERNAL_STORAGE),
                    result -> requestRuntime(activity, runtime, callback));
        } else {
            requestRuntime(activity, runtime, callback);
        }
    }

    /**
     * Opens the page where the user can grant the permissions by hand: the all-files-access page
     * for MANAGE_EXTERNAL_STORAGE on API 30+, otherwise this app's details page.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        String permission = permissions.contains(MANAGE_EXTERNAL_STORAGE) ? MANAGE_EXTERNAL_STORAGE : null;
        activity.startActivity(settingsIntent(activity, permission));
    }

    private void requestRuntime(ComponentActivity activity, List<String> runtime, OnPermissionCallback callback) {
        if (runtime.isEmpty()) {
            report(activity, callback);
            return;
        }
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                runtime.toArray(new String[0]), result -> report(activity, callback));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            if (!isSpecial(permission)) {
                for (String name : runtimeNames(permission)) {
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }

    private static boolean isSpecial(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Below API 30 all-files access stands for the two storage runtime permissions. */
    private static List<String> runtimeNames(String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    private static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            return Environment.isExternalStorageManager();
        }
        for (String name : runtimeNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (isSpecial(permission)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Launches once through the activity's registry and unregisters when the result comes. */
    @SuppressWarnings("unchecked")
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(), contract, result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        launcher[0].launch(input);
    }

    private static ComponentActivity findActivity(Context context) {
        while (!(context instanceof ComponentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (ComponentActivity) context;
    }
}
