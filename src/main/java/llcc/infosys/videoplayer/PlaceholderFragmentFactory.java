/*
 * A fragment whose whole view is a TextView built in code, showing the string given to
 * newInstance. The text travels in the arguments Bundle under "text", so it is still there when
 * the system recreates the fragment.
 */
package llcc.infosys.videoplayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlaceholderFragmentFactory extends Fragment {

    public static PlaceholderFragmentFactory newInstance(String text) {
        PlaceholderFragmentFactory fragment = new PlaceholderFragmentFactory();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText(getArguments().getString("text"));
        return textView;
    }
}
