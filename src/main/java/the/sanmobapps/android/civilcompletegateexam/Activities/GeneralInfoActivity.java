/*
 * Builds two parallel lists of seven drawables and seven labels, where matching indices form one
 * tile, and shows them in a two-column grid through AdapterGenralInfo. The back view calls
 * onBackPressed.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterGenralInfo;
import the.sanmobapps.android.civilcompletegateexam.R;

public class GeneralInfoActivity extends AppCompatActivity {

    List imagelist, namelist;
    RecyclerView recyclerView;
    AdapterGenralInfo adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        //back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Raw Lists filled in step. Index i of imagelist goes with index i of namelist, so adding
        // or reordering an item in only one list shifts every pairing after it.
        imagelist = new ArrayList<>();
        namelist = new ArrayList<>();
        imagelist.add(getResources().getDrawable(R.drawable.gate_im));
        imagelist.add(getResources().getDrawable(R.drawable.top_colleges));
        imagelist.add(getResources().getDrawable(R.drawable.psus_information));
        imagelist.add(getResources().getDrawable(R.drawable.alternative_pg_entrances));
        imagelist.add(getResources().getDrawable(R.drawable.civil_engineering_formula));
        imagelist.add(getResources().getDrawable(R.drawable.useful_links));
        imagelist.add(getResources().getDrawable(R.drawable.testimonials));

        namelist.add("GATE");
        namelist.add("Top Colleges");
        namelist.add("PSUSs Information");
        namelist.add("Alternative PG Entrances");
        namelist.add("Civil Engineering Formula");
        namelist.add("Useful Links");
        namelist.add("Testimonials");

        // Two columns for seven tiles gives four rows, the last holding only the "Testimonials"
        // tile.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterGenralInfo(GeneralInfoActivity.this,imagelist, namelist);
        recyclerView.setAdapter(adapter);

    }
}
