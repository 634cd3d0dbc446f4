/*
 * Returns root.findViewById(id), which is null when no view under root has that id.
 */
package llcc.infosys.videoplayer.utils;

import android.view.View;

public class ViewUtils {

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
