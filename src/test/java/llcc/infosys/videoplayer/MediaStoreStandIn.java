/*
 * Serves videos to a test's content resolver from an in-memory SQLite table. register() sets it up
 * under the "media" authority, add() fills it through insert(), and query() reads it back. Every
 * call uses the one video table, whatever the URI.
 */
package llcc.infosys.videoplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.robolectric.Robolectric;

/**
 * Stand-in for the host's MediaStore (authority "media"): an in-memory table of videos that runs each
 * query as given.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    public static MediaStoreStandIn register() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, so rows last only as long as this
        // provider.
        db = SQLiteDatabase.create(null);
        // The column names match the MediaStore.Video.Media constants, so add() and the app's
        // projections, selections and sort orders resolve here.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, duration INTEGER,"
                + " date_added INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    public void add(String title, String path, long duration, long dateAdded, String bucketId, String bucketName) {
        ContentValues values = new ContentValues();
        values.put(Media.TITLE, title);
        values.put(Media.DATA, path);
        values.put(Media.DURATION, duration);
        values.put(Media.DATE_ADDED, dateAdded);
        values.put(Media.BUCKET_ID, bucketId);
        values.put(Media.BUCKET_DISPLAY_NAME, bucketName);
        insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The URI is not read; the selection, arguments and order go to SQLite as given.
        return db.query("video", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id ends the returned URI, so the third row gives a URI ending in /3; a
        // failed insert gives -1.
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Delete and update change no rows and report zero.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
