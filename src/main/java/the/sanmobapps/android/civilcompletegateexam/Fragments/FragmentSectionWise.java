/*
 * Only inflates fragment_fragment_section_wise; attachToRoot is false because the fragment manager
 * adds the returned view to the container itself, and adding it twice would throw.
 */
package the.sanmobapps.android.civilcompletegateexam.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import the.sanmobapps.android.civilcompletegateexam.R;

public class FragmentSectionWise extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_fragment_section_wise, container, false);


        return view;
    }
}
