/*
 * Shows a search box over a list of device videos, and runs a fresh MediaStore query each time the
 * text changes. TextWatcher feeds the typed text into afterTextChanged, which swaps a new cursor
 * into the adapter. OnItemClickListener reads that same cursor's row to build a one-video playlist
 * for VideoViewActivity. The adapter is created in onCreateView, and afterTextChanged, onItemClick
 * and onDestroyView all use it, so none of them may run before the view exists.
 */
package llcc.infosys.videoplayer.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.adapter.SearchVideoAdapter;
import llcc.infosys.videoplayer.media.VideoItem;
import llcc.infosys.videoplayer.player_video.VideoViewActivity;

/**
 * Lists the videos whose title contains the typed text; a tap plays one.
 */
public class SearchFragment extends Fragment implements TextWatcher, AdapterView.OnItemClickListener {
    private SearchVideoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The adapter starts with no cursor, so the list is empty until text is typed; the TITLE
        // column binds to the row's R.id.title view.
        adapter = new SearchVideoAdapter(getActivity(), null,
                new String[]{MediaStore.Video.Media.TITLE}, new int[]{R.id.title});
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        ((EditText) view.findViewById(R.id.search)).addTextChangedListener(this);
        return view;
    }

    @Override
    public void afterTextChanged(Editable text) {
        Cursor cursor = null;
        // Empty text leaves cursor null, and changeCursor(null) then empties the list, so clearing
        // the box shows no rows rather than every video.
        if (text.length() > 0) {
            // The text goes in as a bound selection argument wrapped in % wildcards, so "cat"
            // becomes "%cat%" and a quote in "it's" is matched as a plain character. The query
            // returns AllVideoFragment.COLUMNS, which must include TITLE, DATA and DURATION for
            // onItemClick's lookups, sorted by title.
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    AllVideoFragment.COLUMNS, MediaStore.Video.Media.TITLE + " LIKE ?",
                    new String[]{"%" + text + "%"}, MediaStore.Video.Media.TITLE);
        }
        // CursorAdapter.changeCursor closes the cursor it replaces, so each keystroke releases the
        // previous query's cursor.
        adapter.changeCursor(cursor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CursorAdapter.getItem returns the shared cursor moved to the tapped position, so the
        // reads below come from that row.
        Cursor c = (Cursor) adapter.getItem(position);
        VideoItem item = new VideoItem();
        item.setTitle(c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE)));
        item.setPath(c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA)));
        item.setDuration(c.getInt(c.getColumnIndex(MediaStore.Video.Media.DURATION)));
        ArrayList<VideoItem> videos = new ArrayList<>();
        // A playlist of exactly one video, so the player finishes after this video ends.
        videos.add(item);
        // The extra key must match the one VideoViewActivity reads; VideoItem values travel
        // through the Intent as a Serializable ArrayList.
        startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("EXTRA_VIDEOS", videos));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the last open cursor when the view goes away, because changeCursor closes the one
        // it replaces.
        adapter.changeCursor(null);
    }
}
