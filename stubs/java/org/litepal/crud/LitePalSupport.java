/*
 * Stand-in for LitePal's LitePalSupport (org.litepal:core), which is not served: a model class
 * extends it to get save(), which inserts one row through org.litepal.LitePal's SQLite database.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Locale;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Inserts this object as a new row of its table (booleans as 0/1) and, when the class has an
     * id field, stores the new row id there. Returns false when the insert failed.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columnFields(getClass())) {
                String column = field.getName().toLowerCase(Locale.ROOT);
                Object value = field.get(this);
                if (column.equals("id")) {
                    idField = field;
                } else if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
            long rowId = LitePal.getDatabase().insert(LitePal.tableName(getClass()), "id", values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                Class<?> type = idField.getType();
                idField.set(this, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
