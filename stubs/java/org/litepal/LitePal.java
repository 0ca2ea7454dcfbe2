/*
 * Stand-in for LitePal (org.litepal:core), which is not served: a small object store on the
 * platform's SQLiteOpenHelper. Database name, version and mapped classes come from
 * assets/litepal.xml; each mapped class gets a table named after its simple class name in lower
 * case, with an "id INTEGER PRIMARY KEY AUTOINCREMENT" column and one column per plain field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LitePal {

    private static final List<Class<?>> PLAIN_TYPES = Arrays.<Class<?>>asList(String.class,
            int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            float.class, Float.class, double.class, Double.class, boolean.class, Boolean.class);

    private static Context context;
    private static SQLiteOpenHelper helper;

    /**
     * Remembers the application context. A helper opened for an earlier context is closed and
     * dropped; the database is opened again on first use.
     */
    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /**
     * Opens (creating or upgrading when needed) the database named in litepal.xml.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /**
     * Updates the row with the given id; values are keyed by column (field name in lower case).
     * Returns the number of rows changed.
     */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(tableName(modelClass), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the row with the given id and returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(tableName(modelClass), "id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Table name of a model class (shared with FluentQuery and LitePalSupport).
     */
    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * The accessible non-static, non-transient plain-type fields of a model class and of its
     * superclasses below LitePalSupport (shared with FluentQuery and LitePalSupport).
     */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && PLAIN_TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static SQLiteOpenHelper openHelper() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        String name = null;
        int version = 1;
        final List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if (parser.getName().equals("dbname")) {
                    name = value;
                } else if (parser.getName().equals("version")) {
                    version = Integer.parseInt(value.trim());
                } else if (parser.getName().equals("mapping")) {
                    mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (!name.endsWith(".db")) {
            name = name + ".db";
        }
        return new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, mapped);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db, mapped);
            }
        };
    }

    private static void createTables(SQLiteDatabase db, List<Class<?>> mapped) {
        for (Class<?> modelClass : mapped) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnFields(modelClass)) {
                String column = field.getName().toLowerCase(Locale.ROOT);
                if (column.equals("id")) {
                    continue;
                }
                Class<?> type = field.getType();
                sql.append(", ").append(column).append(type == String.class ? " TEXT"
                        : type == float.class || type == Float.class || type == double.class
                        || type == Double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
    }
}
