/*
 * The screen after the splash; a tap on its start view opens the main categories screen. The test
 * uses it as the activity over which the return-to-foreground ad shows.
 */
package pmsi.prank.sound.funnypranksounds.fpsui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pmsi.prank.sound.funnypranksounds.R;

/**
 * The screen the splash opens; its button leads on to the categories.
 */
public class FPS_StartActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fps_activity_start);
        // The start view is looked up in the layout set just before; the new screen starts without
        // finishing this one.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FPS_StartActivity.this, FPS_MainActivity.class));
            }
        });
    }
}
