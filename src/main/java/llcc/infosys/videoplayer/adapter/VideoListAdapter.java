/*
 * A cursor adapter that shows media-store videos as a list or a grid. bindView fills each row's
 * title, duration, file size, optional date and thumbnail. It also tags the menu and play buttons
 * with the row's cursor position and uses this adapter as their click listener. onClick reads that
 * tag back and moves the adapter's cursor to that row. Then it either opens MenuActivity with a
 * Track built from the row, or opens VideoViewActivity with the videos from the tapped row to the
 * end of the cursor.
 */
package llcc.infosys.videoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import llcc.infosys.videoplayer.BaseActivity;
import llcc.infosys.videoplayer.MenuActivity;
import llcc.infosys.videoplayer.Model.Track;
import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.app.MyApp;
import llcc.infosys.videoplayer.media.VideoItem;
import llcc.infosys.videoplayer.utils.FormatUtils;
import llcc.infosys.videoplayer.utils.ImageLoader;
import llcc.infosys.videoplayer.player_video.VideoViewActivity;

public class VideoListAdapter extends SimpleCursorAdapter
implements View.OnClickListener
{
	private int layoutResId;
	private boolean gridMode;
	private ImageLoader imageLoader;
	private FragmentActivity activity;
	protected LayoutInflater inflater;

	public VideoListAdapter(FragmentActivity activity,  int layout, Cursor c, String[] from, int[] to)
	{
		super(activity, layout, c, from, to, 0);
		this.layoutResId = layout;
		// A layoutIndex of 0 keeps the caller's layout; any other value switches to the grid row.
		// This works even though super got the original layout, because newView inflates
		// layoutResId.
		gridMode = BaseActivity.layoutIndex != 0;
		
		if(gridMode)
		{
			this.layoutResId = R.layout.row_video_grid;
			
		}
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.imageLoader = MyApp.getInstance().getImageLoader();
	}
	

	@Override
	public void bindView(View v, Context context, Cursor c)
	{
		super.bindView(v, context, c);
		ImageView imageViewMoreOption = v.findViewById(R.id.menuButton);
		ImageButton playimage = v.findViewById(R.id.playbu);
		TextView titleView = v.findViewById(R.id.title);
		TextView titleViewOverlay = v.findViewById(R.id.titlePublishedAt);
		TextView duration = v.findViewById(R.id.time);
		TextView size = v.findViewById(R.id.size);
		
		// The cursor must contain the TITLE, DATA, DURATION and DATE_ADDED columns.
		String title = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE)), 
        path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
        long dur = 	c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION));
        long added_date = 
        		c.getLong(c.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
       
        titleView.setText(title);
        
        // The position is stored at bind time so that onClick can find this row's data in the
        // cursor later.
        imageViewMoreOption.setTag(c.getPosition());
        imageViewMoreOption.setOnClickListener(this);
        
        playimage.setTag(c.getPosition());
        playimage.setOnClickListener(this);
        
        // File.length returns 0 when the path does not exist, so a missing file shows a size of
        // zero.
        long fileSize = new File(path).length();
        // DURATION is in milliseconds and is divided by 1000 before formatting; for example,
        // 125000 becomes 125.
        duration.setText(""+FormatUtils.formatDuration(dur / 1000));
        size.setText("" + FormatUtils.formatSize(fileSize));
        // findViewById returns null when the inflated layout has no view with this id, so the date
        // is set only in layouts that contain it.
        if(titleViewOverlay != null)
        	titleViewOverlay.setText("" + FormatUtils.formatDate(added_date) );
        
        ImageView img = v.findViewById(R.id.thumbnail);
        imageLoader.displayThumbnail(path, img);
		
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		return inflater.inflate(layoutResId, null);
	}


	@Override
	public void onClick(View v)
	{
		// Two separate switches each handle one button id, so a single click runs at most one of
		// the branches.
		switch(v.getId())
		{
		case R.id.menuButton:
			Integer pos = (Integer) v.getTag();
			Cursor c = this.getCursor();
			// Moves the adapter's own cursor, which stays at this position after the handler
			// returns.
			c.moveToPosition(pos);
			
			String id = c.getString(c.getColumnIndex(MediaStore.Video.Media._ID));
			String title = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE));
	        String path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
	        long duration = 	c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION));
	        long added_date = 
	        	c.getLong(c.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
	        String bucket_id = 
	        		c.getString(c.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
	        String bucket_name = 
	        		c.getString(c.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));	
				
			Track item = new Track();
			item.setId(id);
			item.setBucketName(bucket_name);
			item.setBucketId(bucket_id);
			// Stores a formatted string rather than the raw milliseconds.
			item.setDuration(FormatUtils.formatDuration(duration/1000));
			item.setPath(path);
			item.setSource("studiovideo");
			item.setDateAdded(FormatUtils.formatDate(added_date));
			item.setTitle(title);
			
			// The Track is sent as a Parcelable extra, and the favorite flag is always false from
			// this screen.
			activity.startActivity(new Intent(activity, MenuActivity.class)
			.putExtra("EXTRA_TRACK", (Parcelable) item)
			.putExtra("EXTRA_IS_FAVORITE", false));
			break;
		}		
		
		switch(v.getId())
		{
		case R.id.playbu:
			Integer pos = (Integer) v.getTag();
			Cursor c = this.getCursor();
			
			// Queue the tapped video and every video after it
			List<VideoItem> videoItems =  new ArrayList<VideoItem>();
			
			// If moveToPosition fails, the loop is skipped and an empty list is sent. Otherwise
			// rows are collected from pos to the last row; with 10 rows and a tap on position 3,
			// that gives 7 items (rows 3 to 9).
			if (c != null && c.moveToPosition(pos)){
				do{
					String path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
                    String id = c.getString(c.getColumnIndex(MediaStore.Video.Media._ID));
                    String titleVideo = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE));
                    String albumid = c.getString(c.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                    String bucketDisplayName = c.getString(c.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    int duration = c.getInt(c.getColumnIndex(MediaStore.Video.Media.DURATION));
                    long dateAdd =c.getLong(c.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                    
                    // Only duration, title and path are copied into each queued item.
                    VideoItem item = new VideoItem();
                    item.setDuration(duration);
                    item.setTitle(titleVideo);
                    item.setPath(path);
                    
					videoItems.add(item);
				} while (c.moveToNext());
			}
			
			// The list is passed through the Serializable overload of putExtra, because ArrayList
			// is Serializable.
			activity.startActivity(new Intent(activity, VideoViewActivity.class)
			.putExtra("EXTRA_VIDEOS", (ArrayList<VideoItem>)videoItems));
			
			break;
		}
	}

	
}
