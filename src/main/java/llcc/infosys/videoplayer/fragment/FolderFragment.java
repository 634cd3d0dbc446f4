/*
 * Reads the folder id and name of every external video, sorted by folder name, and folds them into
 * an insertion-ordered map so each folder appears once. Ids and names are kept as two parallel
 * arrays indexed by list position. A tap sends the chosen folder's id and name to CategoryActivity
 * as a Track.
 */
package llcc.infosys.videoplayer.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import llcc.infosys.videoplayer.CategoryActivity;
import llcc.infosys.videoplayer.Model.Track;
import llcc.infosys.videoplayer.adapter.SpinnerAdapter;

/**
 * One row per folder that holds videos; a tap opens the folder's videos.
 */
public class FolderFragment extends ListFragment {
    private ArrayList<String> bucketIds;
    private String[] names;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyed by bucket id, so a folder holding several videos keeps one entry at its first
        // position. For example, rows Camera, Movies, Movies in name order collapse to Camera at 0
        // and Movies at 1.
        LinkedHashMap<String, String> folders = new LinkedHashMap<>();
        Cursor c = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        // A null cursor leaves the map empty, which gives a list with no rows.
        if (c != null) {
            while (c.moveToNext()) folders.put(c.getString(0), c.getString(1));
            c.close();
        }
        bucketIds = new ArrayList<>(folders.keySet());
        names = folders.values().toArray(new String[0]);
        setListAdapter(new SpinnerAdapter(getActivity(), names, SpinnerAdapter.SpinnerMode.FOLDERS, 2));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Track track = new Track();
        // The Track's id carries the folder's bucket id, not a video id.
        track.setId(bucketIds.get(position));
        track.setTitle(names[position]);
        startActivity(new Intent(getActivity(), CategoryActivity.class).putExtra("EXTRA_TRACK", (Parcelable) track));
    }
}
