/*
 * Shows the fragment_instructions layout and, once the host activity is created, pops the top
 * entry off the activity's fragment back stack and hides the activity's next button.
 */
package the.sanmobapps.android.civilcompletegateexam.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import the.sanmobapps.android.civilcompletegateexam.R;

public class FragmentInstructions extends Fragment {
    TextView next;
    WebView webview;
    int click=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_instructions, container, false);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // popBackStack only enqueues the pop, so it runs after this method returns rather than
        // before the next button is hidden.
        getActivity().getSupportFragmentManager().popBackStack();

        next=(TextView)getActivity().findViewById(R.id.next);
        next.setVisibility(View.GONE);
    }
}
