/*
 * Replacement for the quexin media picker library (com.quexin.pickmedialib), which the registry
 * does not serve. Picks through the platform's ACTION_GET_CONTENT and turns the returned uris
 * into file paths where MediaStore knows them.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    /** Set by createIntent: the launch's parameter and a resolver for the returned uris. */
    private MediaPickerParameter parameter = new MediaPickerParameter();
    private ContentResolver resolver;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        parameter = input;
        resolver = context.getContentResolver();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (input.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /**
     * A cancelled pick, or one without items, gives an unsuccessful result with an empty list.
     * Items beyond the parameter's max are dropped.
     */
    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new MediaModel(pathOf(clip.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaModel(pathOf(intent.getData())));
            }
        }
        while (items.size() > Math.max(parameter.getMax(), 1)) {
            items.remove(items.size() - 1);
        }
        return new MediaPickerResult(parameter.getRequestCode(), items);
    }

    private String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && resolver != null) {
            // Providers without a _data column may throw instead of returning null.
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // Falls back to the uri string below.
            }
        }
        return uri.toString();
    }
}
