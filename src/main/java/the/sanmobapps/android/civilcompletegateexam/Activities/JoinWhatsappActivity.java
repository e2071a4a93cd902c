/*
 * Shows a two-tab screen whose tabs swap a WhatsApp-group fragment and a Telegram-group fragment
 * in and out of one shared container. onCreate builds the tabs, wires the back button and commits
 * the WhatsApp fragment itself. It has to do that because the tab listener is registered only
 * after the tabs are added, so the listener never sees the automatic selection of the first tab.
 * After that, each tab selection replaces the container's contents with a new fragment.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import the.sanmobapps.android.civilcompletegateexam.Fragments.TelegramGroupFragment;
import the.sanmobapps.android.civilcompletegateexam.Fragments.WhatsAppGroupFragment;
import the.sanmobapps.android.civilcompletegateexam.R;

public class JoinWhatsappActivity extends AppCompatActivity {
    TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_whatsapp);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("WhatsApp Group"));
        tabLayout.addTab(tabLayout.newTab().setText("Telegram Group"));
        // The first colour is for unselected tab text and the second for the selected tab, so the
        // active tab reads blue and the others white.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.blue));
        RelativeLayout layBack=(RelativeLayout)findViewById(R.id.back);
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WhatsAppGroupFragment whatsAppGroupFragment = new WhatsAppGroupFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both tabs use the container_whatsapp container, so replace leaves exactly one fragment
        // visible at a time.
        transaction.replace(R.id.container_whatsapp, whatsAppGroupFragment, "whatsAppGroupFragment");
        transaction.commit();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of addTab above: 0 is WhatsApp and 1 is Telegram, and
                // any other position changes nothing.
                int position = tab.getPosition();
                if(position==0){
                    // A new instance is built on every selection, so a fragment's state is not
                    // kept when switching tabs back and forth.
                    WhatsAppGroupFragment whatsAppGroupFragment = new WhatsAppGroupFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container_whatsapp, whatsAppGroupFragment, "whatsAppGroupFragment");
                    transaction.commit();
                }
                if(position==1){

                    TelegramGroupFragment telegramGroupFragment = new TelegramGroupFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container_whatsapp, telegramGroupFragment, "telegramGroupFragment");
                    transaction.commit();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab is ignored, so tapping it again does not reload its
            // fragment.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
