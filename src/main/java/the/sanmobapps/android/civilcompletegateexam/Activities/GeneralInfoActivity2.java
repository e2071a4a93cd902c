/*
 * Shows a menu of six exam-information rows and routes each tap to a detail screen. The syllabus
 * row opens the subject submenu in GeneralInfoActivity3 with no extras. The other five rows call
 * invokeActivity, which packs a heading and an asset-relative HTML path into an explicit Intent
 * for GeneralInfoActivity4, and that screen renders the page. The back bar pops this screen off
 * the back stack.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class GeneralInfoActivity2 extends AppCompatActivity {

    /**
     * Each field holds one tappable menu row. onCreate looks them all up and attaches click
     * listeners, and they are not touched afterwards.
     */
    LinearLayout syllabus;
    LinearLayout referencebooks;
    LinearLayout gateimpdates;
    LinearLayout cutoffscores;
    LinearLayout organizinginst;
    LinearLayout tipsforcracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info2);

        // These lookups depend on setContentView having inflated activity_general_info2 just
        // above. Without that, findViewById finds nothing and the later setOnClickListener calls
        // fail.
        syllabus = (LinearLayout) findViewById(R.id.syllabus);
        referencebooks = (LinearLayout) findViewById(R.id.referencebooks);
        // The field name and the layout id differ here: the row's id is importantdates.
        gateimpdates = (LinearLayout) findViewById(R.id.importantdates);
        cutoffscores = (LinearLayout) findViewById(R.id.cutoffscores);
        organizinginst = (LinearLayout) findViewById(R.id.gateorganizinginstitutes);

        tipsforcracking = (LinearLayout) findViewById(R.id.tipsforcrackinggate);

        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        // The back bar calls onBackPressed, which finishes this activity and returns to whatever
        // screen started it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralInfoActivity2.this.onBackPressed();
            }
        });

        Intent intent = new Intent(getApplicationContext(), GeneralInfoActivity4.class);

        // Unlike the other rows, this one opens a submenu screen directly, because the syllabus is
        // split per subject there.
        syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), GeneralInfoActivity3.class));
            }
        });

        referencebooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invokeActivity("Reference Books","generalinfo/gate/refbooks.html");
            }
        });

        gateimpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Gate Important Dates","generalinfo/gate/impdate.html");
            }
        });

        cutoffscores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Cut Off Scores","generalinfo/gate/cutoffinfo.html");
            }
        });

        organizinginst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Gate Organizing Institutes","generalinfo/gate/qpapercoll.html");
            }
        });

        tipsforcracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invokeActivity("Tips for Cracking Gate","generalinfo/gate/crackgate.html");

            }
        });


    }
    /**
     * Builds an explicit Intent for the viewer screen, with the heading under GEN_HEADING and the
     * page path under GEN_GATE. Those keys must match the ones GeneralInfoActivity4 reads. Each
     * call pushes a new viewer on top of this menu.
     */
    private void invokeActivity(String title,String htmlPage)
    {
        Intent display = new Intent(getApplicationContext(), GeneralInfoActivity4.class);
        display.putExtra(ConstDeclaration.GEN_HEADING, title);
        display.putExtra(ConstDeclaration.GEN_GATE, htmlPage);
        startActivity(display);
    }

}
