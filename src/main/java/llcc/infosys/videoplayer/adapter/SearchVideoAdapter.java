/*
 * A cursor adapter that shows video search results as rows with a title and a thumbnail. Normal
 * rows and dropdown rows are filled by one shared helper. bindView lets SimpleCursorAdapter apply
 * its from/to mapping first, then sets the title and asks the image loader for a thumbnail by file
 * path. Dropdown rows are inflated fresh and bound to the cursor row at the requested position.
 */
package llcc.infosys.videoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.app.MyApp;
import llcc.infosys.videoplayer.utils.ImageLoader;

public class SearchVideoAdapter extends SimpleCursorAdapter
{
	private final ImageLoader imageLoader;
	private static int itemLayout = R.layout.hdrow_search_video;
	protected LayoutInflater inflater;
	protected Context context;

	public SearchVideoAdapter(Context context, Cursor c, String[] from, int[] to)
	{
		super(context, itemLayout, c, from, to, 0);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = MyApp.getInstance().getImageLoader();
	}

	/**
	 * Reads the TITLE and DATA columns by name from the cursor's current row, so the cursor's
	 * projection must include both columns.
	 */
	private View bindTitleAndThumbnail(View view, Cursor c)
	{
		TextView title = view.findViewById(R.id.title);
		ImageView thumbnail = view.findViewById(R.id.thumbnail);
		
		String titleText = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE));
		String path  = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
		
		title.setText(titleText);
		
		// Clears the image first so that a reused row does not keep the previous row's picture
		// until displayThumbnail sets the new one.
		thumbnail.setImageBitmap(null);
		imageLoader.displayThumbnail(path, thumbnail);
		
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor c)
	{
		// The superclass mapping runs first, so the title set by the helper is the value that
		// remains.
		super.bindView(view, context, c);
		bindTitleAndThumbnail(view, c);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		View v = inflater.inflate(itemLayout, parent, false);
		// On a cursor adapter, getItem moves the cursor to the given position and returns that
		// cursor. The helper then reads that row.
		return bindTitleAndThumbnail(v, (Cursor) getItem(position));
	}

	@Override
	public View newView(Context context, Cursor cur, ViewGroup parent)
	{
		return inflater.inflate(itemLayout, null);
	}
}
