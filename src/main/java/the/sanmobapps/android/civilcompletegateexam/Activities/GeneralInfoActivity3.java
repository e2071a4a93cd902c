/*
 * Lists eight syllabus subjects as tappable rows. Each row sends a fixed heading and an asset HTML
 * path under generalinfo/syllabus/ to GeneralInfoActivity4 through invokeActivity. The screen is
 * reached from the syllabus row of GeneralInfoActivity2, and its back bar returns there.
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

public class GeneralInfoActivity3 extends AppCompatActivity {

    /**
     * One field per subject row. Each is looked up once in onCreate and given a listener that
     * opens that subject's page.
     */
    LinearLayout subjectMath;
    LinearLayout subjectStr;
    LinearLayout subjectGeo;
    LinearLayout subjectWat;
    LinearLayout subjectEnv;
    LinearLayout subjectTra;
    LinearLayout subjectGeomatics;
    LinearLayout subjectApt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info3);

        // The back bar is wired before the subject rows. Either order works, because all listeners
        // are attached before the user can tap anything.
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralInfoActivity3.this.onBackPressed();
            }
        });

        // The ids match the field names one to one. All lookups need the layout set by
        // setContentView above.
        subjectMath = (LinearLayout) findViewById(R.id.subjectMath);
        subjectStr = (LinearLayout) findViewById(R.id.subjectStr);
        subjectGeo = (LinearLayout) findViewById(R.id.subjectGeo);
        subjectWat = (LinearLayout) findViewById(R.id.subjectWat);
        subjectEnv = (LinearLayout) findViewById(R.id.subjectEnv);
        subjectTra = (LinearLayout) findViewById(R.id.subjectTra);
        subjectGeomatics = (LinearLayout) findViewById(R.id.subjectGeomatics);
        subjectApt = (LinearLayout) findViewById(R.id.subjectApt);

        // Every subject listener follows the same pattern. A heading shown in the viewer's title
        // bar is paired with the HTML file under generalinfo/syllabus/ that holds the subject's
        // content.
        subjectMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Maths","generalinfo/syllabus/enggmaths.html");
            }
        });

        subjectStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Structures","generalinfo/syllabus/structures.html");
            }
        });

        subjectGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Geotech","generalinfo/syllabus/geotech.html");
            }
        });

        subjectWat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Water Resource","generalinfo/syllabus/waterre.html");
            }
        });

        subjectEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Environment","generalinfo/syllabus/envi.html");
            }
        });

        subjectTra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Syllabus - Transportation","generalinfo/syllabus/transp.html");
            }
        });

        subjectGeomatics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry's file name is spelled out in full rather than abbreviated like the
                // others, so the path must match the asset name exactly.
                invokeActivity("Syllabus - Geomatics","generalinfo/syllabus/geomaticsengineering.html");
            }
        });

        subjectApt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invokeActivity("Syllabus - Aptitute","generalinfo/syllabus/generalapti.html");
            }
        });

    }

    /**
     * Builds the same kind of Intent as in GeneralInfoActivity2: the title goes under GEN_HEADING
     * and the page path under GEN_GATE, which are the keys the viewer reads. startActivity then
     * pushes the viewer on top of this submenu.
     */
    private void invokeActivity(String title,String htmlPage)
    {
        Intent display = new Intent(getApplicationContext(), GeneralInfoActivity4.class);
        display.putExtra(ConstDeclaration.GEN_HEADING, title);
        display.putExtra(ConstDeclaration.GEN_GATE, htmlPage);
        startActivity(display);
    }

}
