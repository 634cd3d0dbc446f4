/*
 * Shows one track category. It reads a Track from the launching intent's EXTRA_TRACK extra, puts
 * its display title in the header and fills R.id.main with the fragment TrackFragmentFactory
 * builds from the track id. Tapping the header image closes the screen.
 */
package llcc.infosys.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import llcc.infosys.videoplayer.Model.Track;
import llcc.infosys.videoplayer.fragment.TrackFragmentFactory;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    private Track track;
    private TextView titleView;
    private ImageView titleImageView;

    @Override
    protected void showFragment(Fragment fragment) {
        // replace removes whatever fragment is already in R.id.main, so only one track fragment is
        // shown; a null fragment leaves the container untouched.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleImage:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_window);

        intent = getIntent();

        // Callers must supply this extra; if it is absent, track is null and the setText below
        // throws.
        track = intent.getParcelableExtra("EXTRA_TRACK");

        titleView = findViewById(R.id.title);
        titleImageView = findViewById(R.id.titleImage);
        titleImageView.setOnClickListener(this);
        titleView.setText(track.getDisplayTitle());


        showFragment(TrackFragmentFactory.newInstance(track.getId()));
    }

}
