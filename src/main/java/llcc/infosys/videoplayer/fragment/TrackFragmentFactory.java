/*
 * Builds an AllVideoFragment limited to one folder by storing the bucket id in its arguments under
 * "bucket_id", the key that AllVideoFragment reads.
 */
package llcc.infosys.videoplayer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TrackFragmentFactory {

    // The video list of one folder.
    public static Fragment newInstance(String bucketId) {
        AllVideoFragment fragment = new AllVideoFragment();
        Bundle args = new Bundle();
        args.putString("bucket_id", bucketId);
        fragment.setArguments(args);
        return fragment;
    }
}
