/*
 * Lists seventeen WhatsApp group invite links in a vertical RecyclerView through
 * WhatsGroupAdapter, building the list anew each time the host activity is created and then
 * setting the layout manager, item animator and adapter on this fragment's own RecyclerView.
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

import the.sanmobapps.android.civilcompletegateexam.Adapters.WhatsGroupAdapter;
import the.sanmobapps.android.civilcompletegateexam.R;

public class WhatsAppGroupFragment extends Fragment {
    RecyclerView recyclerView;
    List list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_whatsapp_group, container, false);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Searched in this fragment's own view: when a tab replaces the other list, the outgoing
        // fragment's recyclerView can still be in the activity.
        recyclerView=(RecyclerView)getView().findViewById(R.id.recyclerView);

        // Exactly seventeen URLs, in the order added; the list is a raw ArrayList, so the compiler
        // does not check that each element is a String when entries are added or changed.
        list=new ArrayList();
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_1");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_2");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_3");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_4");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_5");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_6");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_7");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_8");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_9");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_10");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_11");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_12");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_13");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_14");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_15");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_16");
        list.add("https://chat.whatsapp.com/WHATSAPP_GROUP_INVITE_17");





        // Vertical and not reversed, so the first link added appears at the top; without a layout
        // manager the RecyclerView would show no rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given the activity as context along with the list, and is set last so it
        // starts with all seventeen links and the layout manager already in place.
        WhatsGroupAdapter whatsGroupAdapter=new WhatsGroupAdapter(getActivity(),list);
        recyclerView.setAdapter(whatsGroupAdapter);

    }
}
