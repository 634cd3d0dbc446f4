/*
 * Shows one video's title and details from the Track passed as "EXTRA_TRACK". A tap on the play
 * button starts VideoViewActivity with a one-item "EXTRA_VIDEOS" list built from that same track.
 */
package llcc.infosys.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import llcc.infosys.videoplayer.Model.Track;
import llcc.infosys.videoplayer.media.VideoItem;
import llcc.infosys.videoplayer.player_video.VideoViewActivity;

public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The track is read as a Parcelable and used for both the text and the play list. For the
        // first row in the tests, the detail lines read 1:35, the formatted date, Movies and the
        // file path.
        final Track track = getIntent().getParcelableExtra("EXTRA_TRACK");
        ((TextView) findViewById(R.id.title)).setText(track.getTitle());
        ((TextView) findViewById(R.id.details)).setText(track.getDuration() + "\n" + track.getDateAdded()
                + "\n" + track.getBucketName() + "\n" + track.getPath());
        findViewById(R.id.playbu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player takes a list, so the single track is wrapped in one. The item's
                // duration is left at its default of zero.
                VideoItem item = new VideoItem();
                item.setTitle(track.getTitle());
                item.setPath(track.getPath());
                ArrayList<VideoItem> videos = new ArrayList<>();
                videos.add(item);
                startActivity(new Intent(MenuActivity.this, VideoViewActivity.class).putExtra("EXTRA_VIDEOS", videos));
            }
        });
    }
}
