package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class GeneralInfoActivity4 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info4);

        TextView tvheading = (TextView)findViewById(R.id.gen_heading);
        String heading = getIntent().getStringExtra(ConstDeclaration.GEN_HEADING);
        tvheading.setText(heading);
        // This is an asset-relative path such as "generalinfo/gate/refbooks.html", stored by the
        // caller under GEN_GATE.
        String htmlFile = getIntent().getStringExtra(ConstDeclaration.GEN_GATE);

        String url = null;

        WebView renderWebView = (WebView) findViewById(R.id.statisticsWebView);
        try
        {
            url="file:///android_asset/"+htmlFile;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        renderWebView.loadUrl(url);
        // This turns on the WebView's built-in zoom so the user can enlarge formula-heavy pages.
        renderWebView.getSettings().setBuiltInZoomControls(true);

        RelativeLayout  back = (RelativeLayout)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralInfoActivity4.this.onBackPressed();
            }
        });

    }

}
