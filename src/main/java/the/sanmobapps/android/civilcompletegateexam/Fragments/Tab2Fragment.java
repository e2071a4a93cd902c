/*
 * Shows a vertical list driven by AdapterTab2 over ten empty strings, wiring the layout manager,
 * animator and adapter once the host activity is created.
 */
package the.sanmobapps.android.civilcompletegateexam.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterTab2;
import the.sanmobapps.android.civilcompletegateexam.R;

public class Tab2Fragment extends Fragment {
    RecyclerView recyclerView;
    List list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tab2, container, false);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Searched in the whole activity, so if another view with R.id.recyclerView is already
        // there, the first match found gets this adapter instead of this fragment's own list.
        recyclerView=(RecyclerView)getActivity().findViewById(R.id.recyclerView);

        list=new ArrayList();
        // The loop fixes the list at ten entries, each an empty string; that list is the only data
        // passed to AdapterTab2.
        for (int i=0;i<10;i++){
            list.add("");
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        AdapterTab2 adapterTab2=new AdapterTab2(getActivity(),list);
        recyclerView.setAdapter(adapterTab2);

    }
}
