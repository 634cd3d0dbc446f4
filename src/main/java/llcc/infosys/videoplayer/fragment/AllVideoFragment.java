/*
 * Queries MediaStore's external videos newest first, narrowed to one folder when arguments name
 * one, and hands the cursor to VideoListAdapter inside a GridView. The column count is read from
 * the static BaseActivity.layoutIndex each time the view is created, so a changed setting shows
 * only in a view built afterwards. The cursor is dropped when the view is destroyed.
 */
package llcc.infosys.videoplayer.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import llcc.infosys.videoplayer.BaseActivity;
import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.adapter.VideoListAdapter;

/**
 * Every video of MediaStore, or those of the folder given as "bucket_id", in one column or, when
 * BaseActivity.layoutIndex is not 0, a two-column grid.
 */
public class AllVideoFragment extends Fragment {
    /**
     * Shared with SearchFragment, so both queries give their adapters the same set of columns.
     */
    static final String[] COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

    private VideoListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String bucketId = getArguments() == null ? null : getArguments().getString("bucket_id");
        // The selection is added only when a bucket id is given, and the id is bound as an
        // argument instead of being joined into the query text.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                bucketId == null ? null : "bucket_id = ?", bucketId == null ? null : new String[]{bucketId},
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        adapter = new VideoListAdapter(getActivity(), R.layout.row_video, cursor, new String[0], new int[0]);
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(BaseActivity.layoutIndex != 0 ? 2 : 1);
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cursor along with the grid; onCreateView makes a new one if the view comes
        // back.
        adapter.changeCursor(null);
    }
}
