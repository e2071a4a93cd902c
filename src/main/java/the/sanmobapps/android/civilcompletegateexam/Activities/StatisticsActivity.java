/*
 * Statistics screen with two tabs, "Year Wise" and "Section Wise", that switch between
 * FragmentYearWise and FragmentSectionWise in the container_statistics view. The year-wise
 * fragment is placed directly in onCreate. After that, each tab selection replaces whatever
 * fragment is showing with a new instance. A back control in the layout calls onBackPressed.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import the.sanmobapps.android.civilcompletegateexam.Fragments.FragmentSectionWise;
import the.sanmobapps.android.civilcompletegateexam.Fragments.FragmentYearWise;
import the.sanmobapps.android.civilcompletegateexam.R;

public class StatisticsActivity extends AppCompatActivity {

    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Year Wise"));
        tabLayout.addTab(tabLayout.newTab().setText("Section Wise"));
        // The first colour is for unselected tab text and the second for the selected tab: white
        // and blue.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.blue));

        RelativeLayout back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The first tab becomes selected as it is added, before the listener is attached, so no
        // selection event fires for it. This explicit replace is what puts the initial fragment on
        // screen.
        FragmentYearWise fragmentYearWise = new FragmentYearWise();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_statistics, fragmentYearWise, "fragmentYearWise");
        fragmentTransaction.commit();

        // Each selection builds a new fragment and replaces the one shown. No transaction goes on
        // the back stack, so back leaves the activity rather than stepping through the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();

                if(tabPosition == 0){
                    FragmentYearWise fragmentYearWise = new FragmentYearWise();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_statistics, fragmentYearWise, "fragmentYearWise");
                    fragmentTransaction.commit();
                }

                if(tabPosition == 1){
                    FragmentSectionWise fragmentSectionWise = new FragmentSectionWise();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_statistics, fragmentSectionWise, "fragmentSectionWise");
                    fragmentTransaction.commit();
                }
            }

            // Nothing happens on unselect or reselect, so tapping the tab that is already shown
            // keeps its current fragment.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
