package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;

/**
 * Stand-in for the system's media store (the host's part, which Robolectric lacks): answers
 * MediaStore.Images queries, inserts and deletes for the authority "media" over SQLite. The start
 * and the tests register it; the app's manifest does not declare it.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ImageColumns.DATA + " TEXT, " + ImageColumns.DISPLAY_NAME + " TEXT, "
                        + ImageColumns.MIME_TYPE + " TEXT, " + ImageColumns.BUCKET_ID + " TEXT, "
                        + ImageColumns.BUCKET_DISPLAY_NAME + " TEXT, " + ImageColumns.DATE_ADDED + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
    }

    /**
     * Like the real store, the folder (bucket) and the date come from the file when not given.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File parent = new File(values.getAsString(ImageColumns.DATA)).getParentFile();
        if (!row.containsKey(ImageColumns.BUCKET_ID) && parent != null) {
            row.put(ImageColumns.BUCKET_ID, String.valueOf(parent.getAbsolutePath().toLowerCase().hashCode()));
            row.put(ImageColumns.BUCKET_DISPLAY_NAME, parent.getName());
        }
        if (!row.containsKey(ImageColumns.DATE_ADDED)) {
            row.put(ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    /**
     * A Uri ending in a row id narrows the selection to that row.
     */
    private static String where(Uri uri, String selection) {
        if (!isItem(uri)) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, n);
        }
        args[n] = uri.getLastPathSegment();
        return args;
    }

    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }
}
