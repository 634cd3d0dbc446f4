/*
 * Small dialog-style screen that asks for a playlist name and returns it to the caller. Create
 * sends the typed text back under EXTRA_ALBUM_TITLE with RESULT_OK and finishes. Cancel finishes
 * without setting a result, so the caller receives RESULT_CANCELED.
 */
package llcc.infosys.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MakePlaylistActivity extends Activity {

    private EditText playlistInput;
    private Button createButton;
    private TextView promptView;
    private View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String playlistTitle = playlistInput.getText().toString();

            // An empty field keeps the screen open with a toast. A title of only spaces has a
            // length above zero and is accepted as is.
            if (playlistTitle == null || playlistTitle.length() <= 0) {
                Toast.makeText(MakePlaylistActivity.this, R.string.empty_field, Toast.LENGTH_LONG).show();
                return;
            }

            setResult(RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", playlistTitle));
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_make_playlist);

        // Called after setContentView, so the window keeps full width but shrinks to the height of
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        promptView = findViewById(R.id.prompt);
        playlistInput = findViewById(R.id.playlist);

        // Posted with a 200 ms delay, so the keyboard request runs after onCreate has returned
        // rather than during it.
        playlistInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mgr.showSoftInput(playlistInput, 0);
            }
        }, 200);

        createButton = findViewById(R.id.create);
        createButton.setOnClickListener(createClickListener);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Fills the resource's format argument with an empty string.
        String promptText = String.format(getString(R.string.create_playlist), "");
        promptView.setText(promptText);

    }
}
