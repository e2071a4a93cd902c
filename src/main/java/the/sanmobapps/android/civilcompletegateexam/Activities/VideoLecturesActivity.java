/*
 * Plays lecture videos in a VideoView and shows an HTML description in a WebView, with a button
 * that shows contact details. Full screen is not toggled in place. The custom media controller
 * relaunches this activity with a fullScreenInd extra and the playback position. onCreate reads
 * both back, hiding the status and action bars when the extra is "y" and seeking once the video is
 * prepared. A completion listener restarts playback, so videos loop, and onCtmClick swaps another
 * video into the same view.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import the.sanmobapps.android.civilcompletegateexam.R;

public class VideoLecturesActivity extends AppCompatActivity {
    VideoView videoView,videoView1,videoView2,videoView3,videoView4;
    Uri introUri;
    Uri ctmUri;
    /**
     * Playback offset in milliseconds, carried across full screen relaunches; it is 0 when the
     * extra is absent.
     */
    private int position = 0;
    private MediaController mediaControls;
    private MediaController mediaControls1;
    private MediaController mediaControls2;
    private MediaController mediaControls3;
    private MediaController mediaControls4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_lectures);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String isFullScreen = getIntent().getStringExtra("fullScreenInd");
        // Only the exact string "y" turns on full screen; null or any other value keeps the normal
        // window and action bar.
        if("y".equals(isFullScreen)){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();
        }
        videoView = findViewById(R.id.videoView);
        // A toggle to or from full screen passes on where the video was.
        position = getIntent().getIntExtra("position", 0);
        FullScreenMediaController fullScreenMediaController = new FullScreenMediaController(this);
        // Errors while attaching the controller or setting the URI are only logged, so the
        // activity still opens.
        try {

            videoView.setMediaController(fullScreenMediaController);
            introUri = Uri.parse("https://media.gradeway.example/o/Gradeway%20Live%20Launch.mp4?alt=media&token=YOUR_MEDIA_TOKEN");
            videoView.setVideoURI(introUri);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.requestFocus();
        // Seeking waits until the player is prepared, then restores the offset from a relaunch; a
        // fresh launch seeks to 0.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.seekTo(position);
            }
        });
        // Restarting on completion makes the current video loop until the user leaves.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        WebView web = (WebView)findViewById(R.id.description);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the link itself
            }
        });
        WebSettings webSettings = web.getSettings();
        web.setVerticalScrollBarEnabled(true);
        web.setHorizontalScrollBarEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        String data = "<h4 style=\"text-align: left;\"><strong>Introduction to Gradeway Live</strong></h4>\n" +
                "<p>If you are passionate about preparing AE/JE (CIVIL and MECHANICAL ENGG.) exams along with your current job, then <a href=\"https://videos.gradeway.example/channel\"><strong>Gradeway Live</strong></a> is the perfect platform for you to learn and shape your career.</p>\n" +
                "<p><span class=\"x-el x-el-span c1-1 c1-2 c1-7v c1-b c1-1i x-d-ux\"><strong>Contact:</strong>&nbsp;+91 5550100001 / +91 5550100002</span></p>\n" +
                "<p><a href=\"https://videos.gradeway.example/channel\">Subscribe to our channel by clicking here.</a></p>";
        web.loadData(data, "text/html", "utf-8");
        FloatingActionButton fab = findViewById(R.id.fab);
        // Shows contact details in a long snackbar; its action has no listener, so tapping it only
        // dismisses.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Contact: +915550100001/+915550100002", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }
    /**
     * Takes a View so it can act as a click handler. It gives the main view a new full screen
     * controller and a different video, and the video is prepared like the first one.
     */
    public void onCtmClick(View v){
        try {

            mediaControls = new FullScreenMediaController(this);
            videoView.setMediaController(mediaControls);
            ctmUri = Uri.parse("https://media.gradeway.example/o/CTM_%20Construction%20Equipments.mp4?alt=media&token=YOUR_MEDIA_TOKEN");
            videoView.setVideoURI(ctmUri);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Media controller with an extra full screen button. It must be built with an Activity
     * context, because setAnchorView and the button handler cast getContext() to Activity.
     */
    public class FullScreenMediaController extends MediaController {

        private ImageButton fullScreen;
        private String isFullScreen;
        public FullScreenMediaController(Context context) {
            super(context);
        }

        @Override
        public void setAnchorView(View view) {

            // The superclass builds its standard controls first; the button is then added to this
            // controller's frame, so it overlays those controls.
            super.setAnchorView(view);

            fullScreen = new ImageButton(super.getContext());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            // The margin is in pixels and keeps the button 80 px from the right edge.
            params.rightMargin = 80;
            addView(fullScreen, params);
            // The icon shows the available action: exit while this launch is full screen, enter
            // otherwise.
            isFullScreen = ((Activity)getContext()).getIntent().getStringExtra("fullScreenInd");
            if("y".equals(isFullScreen)){
                fullScreen.setImageResource(R.drawable.ic_fullscreen_exit);
            } else {
                fullScreen.setImageResource(R.drawable.ic_fullscreen);
            }
            fullScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling relaunches this activity with the opposite flag and the position
                    // reached, and closes this one, rather than changing the current window; any
                    // value other than "y" means not full screen.
                    Intent intent = new Intent(getContext(), VideoLecturesActivity.class);
                    intent.putExtra("position", videoView.getCurrentPosition());
                    if("y".equals(isFullScreen)){
                        intent.putExtra("fullScreenInd", "");
                    } else{
                        intent.putExtra("fullScreenInd", "y");
                    }
                    ((Activity)getContext()).startActivity(intent);
                    ((Activity)getContext()).finish();
                }
            });

        }

    }

}
