/*
 * Serves thumbnails from a memory cache bounded by bitmap byte count. On a miss it builds the
 * thumbnail on a background thread, caches it and posts it back to the main thread. The view's tag
 * decides whether the finished bitmap is still wanted by that view.
 */
package llcc.infosys.videoplayer.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video thumbnails, made off the main thread and kept in memory.
 */
public class ImageLoader {
    /**
     * sizeOf returns each bitmap's byte count, so the 8 MiB limit counts pixel bytes, and least
     * recently used entries are evicted past it.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * A single worker thread, so thumbnails are made one at a time in the order they were
     * requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void displayThumbnail(final String path, final ImageView view) {
        // The tag names the path the view shows now; a row rebound meanwhile keeps its new thumbnail.
        view.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                // A file that yields no thumbnail is not cached, so a later request tries again,
                // and the view keeps whatever image it had.
                if (bitmap == null) return;
                cache.put(path, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(view.getTag())) view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
