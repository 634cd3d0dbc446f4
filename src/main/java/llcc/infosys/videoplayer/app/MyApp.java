/*
 * Application that stores itself in a static field and creates the single ImageLoader handed out
 * by getImageLoader. getInstance returns null until onCreate has run.
 */
package llcc.infosys.videoplayer.app;

import android.app.Application;

import llcc.infosys.videoplayer.utils.ImageLoader;

public class MyApp extends Application {
    private static MyApp instance;
    private ImageLoader imageLoader;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        imageLoader = new ImageLoader();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
