/*
 * Shows a screen whose only content is one TextView reading "About us". The view is built in code
 * rather than inflated from a layout, and it fills the whole window.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen with its title.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("About us");
        setContentView(title);
    }
}
