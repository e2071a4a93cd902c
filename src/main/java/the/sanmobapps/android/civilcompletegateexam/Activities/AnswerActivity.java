/*
 * Shows an answer file in a WebView. onCreate reads the file name from the "ANSWER_FILE_NAME"
 * intent extra and hands it to displayQuestion. displayQuestion has FileDecryptor make sure a
 * "previouspapers" directory exists, decrypt the named file inside it, and load the returned
 * string into the WebView with zoom controls on. The back image calls onBackPressed.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.Helpers.FileDecryptor;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AnswerActivity extends AppCompatActivity {

    private MediaController mediaControls;
    VideoView videoView;
    WebView webview;
    private int position = 0;
    FileDecryptor decryptObj= null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        this.setTitle("Answer");
        //back button action
        ImageView imageView = (ImageView) findViewById(R.id.back_answer);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        webview = (WebView) findViewById(R.id.web_view);
        // Built before displayQuestion runs, because displayQuestion uses it without a null check.
        decryptObj = new FileDecryptor(this.getBaseContext());

        //Get passed filename
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("ANSWER_FILE_NAME");

        //video controller
        if(mediaControls == null) {
            mediaControls = new MediaController(AnswerActivity.this);
        }

        displayQuestion(fileName);
    }

    private void displayQuestion(String file_path) {

        String URIPath = "";
        // A failure in either call is only logged, and loading still goes ahead with URIPath's
        // initial value.
        try {
            decryptObj.createDirectory("previouspapers");
            URIPath = decryptObj.decryptFile("previouspapers/"+ file_path);
        }catch (Exception e){
            e.printStackTrace();
        }

        webview.getSettings().setBuiltInZoomControls(true);
        webview.loadUrl(URIPath);
    }
}
