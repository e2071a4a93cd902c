/*
 * Shows one of 50 bundled HTML pages from the app's assets in a WebView, with Prev and Next
 * buttons to step through them. The buttons change the index field and call displayWebView, which
 * clamps the index, writes it back and loads the file that AppRepository.GetCollegeFile names for
 * it.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class GeneralInfoTopColleges extends AppCompatActivity {
    WebView wv;
    int index=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info_top_colleges);
        wv = (WebView)findViewById(R.id.feature);
        wv.getSettings().setBuiltInZoomControls(true);
        Button prev = (Button)findViewById(R.id.prev);
        Button next = (Button)findViewById(R.id.next);
        displayWebView(index);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At page 0 this gives -1, which displayWebView clamps back to 0 and stores, so
                // extra Prev presses never pile up below the first page.
                index--;
                displayWebView(index);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index++;
                displayWebView(index);
            }
        });
    }

    /**
     * Clamps the index to 0..49, so any index loads one of the 50 college pages, e.g. -3 loads
     * page 0 and 60 loads page 49. The field keeps the page shown, so Prev and Next move on from
     * it.
     */
    private void displayWebView(int index) {
        if(index<0)
            index=0;
        else if(index>49)
            index=49;
        this.index = index;
        wv.loadUrl("file:///android_asset/generalinfo/topcolleges/"+AppRepository.GetCollegeFile(index));
        // Loading the clicked URL in this same view and returning true keeps any link tapped
        // inside a page in this WebView instead of handing it to another app.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv.getSettings().setBuiltInZoomControls(true);
    }
}
