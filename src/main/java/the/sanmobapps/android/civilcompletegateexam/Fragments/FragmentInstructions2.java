/*
 * Walks the user through two instruction pages in a WebView taken from the host activity, then
 * starts TestActivity. The click field records the page shown: next moves page 1 to page 2, and on
 * page 2 pops the top back stack entry and opens the test; back_rl moves page 2 back to page 1, or
 * on page 1 pops the back stack. Both listeners share click, so it must stay in step with the
 * loaded URL.
 */
package the.sanmobapps.android.civilcompletegateexam.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import the.sanmobapps.android.civilcompletegateexam.Activities.TestActivity;
import the.sanmobapps.android.civilcompletegateexam.R;

public class FragmentInstructions2 extends Fragment {
    TextView next;
    WebView webview;
    // 1 while the first instruction page is shown, 2 on the second
    int click=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_instructions2, container, false);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up in the whole activity, so the layout holding next, webview, frag_ll
        // and back_rl must be attached by now; a missing id gives null and a NullPointerException
        // below.
        next=(TextView)getActivity().findViewById(R.id.next);
        webview=(WebView)getActivity().findViewById(R.id.webview);

        LinearLayout frag_ll=(LinearLayout)getActivity().findViewById(R.id.frag_ll);
        // The empty listener still makes frag_ll clickable, so taps on it are consumed there
        // instead of reaching views behind it.
        frag_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        RelativeLayout back_rl=(RelativeLayout)getActivity().findViewById(R.id.back_rl);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               if (click==2){
                   webview.loadUrl("http://instructions.example/pages/index.html");
                   click=1;
               }else {

                   getActivity().getSupportFragmentManager().popBackStack();
               }


            }
        });
        // Settings are applied before the first loadUrl so the first page already runs with
        // JavaScript on and file access off.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(false);

        webview.loadUrl("http://instructions.example/pages/index.html");

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click==1){
                    webview.loadUrl("http://instructions.example/pages/index-2.html");

                    click=2;

                }else {

                    getActivity().getSupportFragmentManager().popBackStack();
                    startActivity(new Intent(getActivity(),TestActivity.class));

                }
            }
        });
    }
}
