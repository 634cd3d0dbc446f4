/*
 * An array adapter of strings for a spinner. The closed view and the dropdown rows use different
 * layouts but are built by one helper. The helper inflates a new row and puts the option text into
 * R.id.text. When modeValue is 2, it also shows the folder icon.
 */
package llcc.infosys.videoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import llcc.infosys.videoplayer.R;

public class SpinnerAdapter extends ArrayAdapter<String>
{
	private SpinnerMode mode;
	private Context context;
	/**
	 * Decides the icon. Only the value 2 sets the folder drawable; any other value leaves the
	 * image view as its layout defines it.
	 */
	private final int modeValue;
	private LayoutInflater inflater;
	private static int simpleItemLayout = R.layout.simple_spinner_item;
	private static int dropDownItemLayout = R.layout.simple_spinner_dropdown_item;

	public enum SpinnerMode
	{
		FAVORITE, 
		FOLDERS, 
		VIDEOS
	}

	public SpinnerAdapter(Context context, String[] options, SpinnerMode spinnerMode, int modeValue)
	{
		super(context, simpleItemLayout, options);
		this.context = context;
		this.mode = spinnerMode;
		this.modeValue = modeValue;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Ignores the passed-in recycled view and inflates a new row on every call. The row's text
	 * comes from getItem at the given position.
	 */
	public View createItemView(int layoutResId, int position, View view, ViewGroup parent)
	{
		View row = inflater.inflate(layoutResId, parent, false);
		TextView textView = row.findViewById(R.id.text);
		ImageView imageView = row.findViewById(R.id.img);
		textView.setText(getItem(position));
		if(modeValue == 2)
			imageView.setImageResource(R.drawable.icon_folder);
		return row;
	}

	@Override
	public View getDropDownView(int index, View view, ViewGroup parent)
	{
		// Same helper as getView; only the layout resource differs.
		return createItemView(dropDownItemLayout, index, view, parent);
		
	}

	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
		return createItemView(simpleItemLayout, index,  view, parent);
	}
}
