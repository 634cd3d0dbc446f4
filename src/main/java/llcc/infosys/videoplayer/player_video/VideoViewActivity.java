/*
 * Plays an ordered list of videos taken from the starting Intent, one after another, and finishes
 * when the last one completes. onCreate validates the list and starts position 0. Each completion
 * callback moves the shared index forward by one through play, until there is no next entry.
 */
package llcc.infosys.videoplayer.player_video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.media.VideoItem;

/**
 * Plays the videos of EXTRA_VIDEOS in turn and finishes after the last.
 */
public class VideoViewActivity extends Activity implements MediaPlayer.OnCompletionListener {
    private ArrayList<VideoItem> videos;
    /**
     * Position of the video now playing. play sets it and onCompletion reads it to pick the next
     * one.
     */
    private int index;
    private VideoView videoView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videos = (ArrayList<VideoItem>) getIntent().getSerializableExtra("EXTRA_VIDEOS");
        // Finishing before setContentView means play is never reached with an empty list, so
        // videos.get(0) cannot run out of range.
        if (videos == null || videos.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_view);
        titleView = findViewById(R.id.title);
        videoView = findViewById(R.id.videoView);
        videoView.setOnCompletionListener(this);
        play(0);
    }

    private void play(int position) {
        index = position;
        titleView.setText(videos.get(position).getTitle());
        videoView.setVideoPath(videos.get(position).getPath());
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // With two videos, the first completion sees 0 + 1 < 2 and plays index 1. The second sees
        // 2 < 2 as false and finishes.
        if (index + 1 < videos.size()) {
            play(index + 1);
        } else {
            finish();
        }
    }
}
