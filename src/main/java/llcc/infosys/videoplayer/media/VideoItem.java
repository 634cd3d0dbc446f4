/*
 * Serializable value holding a video's title, path and duration. It moves between activities
 * inside an ArrayList under "EXTRA_VIDEOS", so every field must stay serializable.
 */
package llcc.infosys.videoplayer.media;

import java.io.Serializable;

/**
 * One video queued for the player; duration is in milliseconds.
 */
public class VideoItem implements Serializable {
    private String title;
    private String path;
    private int duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
