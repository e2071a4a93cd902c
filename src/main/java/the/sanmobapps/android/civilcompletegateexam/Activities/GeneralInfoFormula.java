/*
 * Shows an index of eleven civil-engineering formula topics. Ten rows open a fixed page in
 * GeneralInfoActivity4 through invokeActivity. The maths row instead calls pickMathFormulae, which
 * shows a list dialog of eighteen maths subtopic labels from ConstDeclaration. The dialog callback
 * stores the chosen label in gGeneralStringVariable and matches it to an HTML file with an if-else
 * chain. It then calls displayMathFormulaeHtml, which reads that stored label to build the heading
 * before handing off to invokeActivity. So the label must be stored before the heading is built.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Vector;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class GeneralInfoFormula extends AppCompatActivity {

    /**
     * These fields hold the formula rows. Each is looked up once in onCreate and given a click
     * listener there.
     */
    LinearLayout formulaMath;
    LinearLayout formulaSOM;
    LinearLayout formulaSurvey;
    LinearLayout formulaIrrigation;
    LinearLayout formulaConcerete;
    LinearLayout formulaBuilding;

    LinearLayout formulaEnv;
    LinearLayout formulaGeotech;
    LinearLayout formulaHighway;
    LinearLayout formulaRcc;
    LinearLayout formulaStr;
    /**
     * This field is shared between the dialog callback, which writes the picked label, and
     * displayMathFormulaeHtml, which reads it into the heading. It starts as an empty string, so a
     * heading built before any pick would be just "Math Formula - ". It keeps the last pick until
     * the next one overwrites it.
     */
    String                      gGeneralStringVariable = "";
    Vector<LinearLayout>        vecLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info_formula);


        // All lookups rely on setContentView having inflated activity_general_info_formula first.
        // Note that the formulaConcerete field is bound to the id formulaConcrete.
        formulaMath = (LinearLayout) findViewById(R.id.formulaMath);
        formulaSOM = (LinearLayout) findViewById(R.id.formulaSOM);
        formulaSurvey = (LinearLayout) findViewById(R.id.formulaSurvey);
        formulaIrrigation = (LinearLayout) findViewById(R.id.formulaIrrigation);
        formulaConcerete = (LinearLayout) findViewById(R.id.formulaConcrete);
        formulaBuilding = (LinearLayout) findViewById(R.id.formulaBuilding);
        formulaEnv = (LinearLayout) findViewById(R.id.formulaEnv);
        formulaGeotech = (LinearLayout) findViewById(R.id.formulaGeotech);
        formulaHighway = (LinearLayout) findViewById(R.id.formulaHighway);
        formulaRcc = (LinearLayout) findViewById(R.id.formulaRcc);
        formulaStr = (LinearLayout) findViewById(R.id.formulaStr);

        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        // The back bar finishes this screen and returns to the one below it on the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralInfoFormula.this.onBackPressed();
            }
        });

        Intent intent = new Intent(getApplicationContext(), GeneralInfoActivity4.class);

        // The maths row does not open a page directly. It first asks which of the eighteen
        // subtopics to show, because maths formulae are split across separate files.
        formulaMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickMathFormulae();
            }
        });

        formulaSOM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - SOM","generalinfo/civilenggformula/somformulae/somformulae.html");

            }
        });

        formulaSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invokeActivity("Formulae - Survey","generalinfo/civilenggformula/surveyingformulae/survey.html");

            }
        });

        formulaIrrigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Irrigation","generalinfo/civilenggformula/irrigationformulae/irrigationwaterresource.html");
            }
        });

        formulaConcerete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Concrete","generalinfo/civilenggformula/concretetechformulae/concrete.html");
            }
        });

        formulaBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Building Material","generalinfo/civilenggformula/buildingmaterialsformulae/buildingmaterial.html");
            }
        });

        formulaEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Environment","generalinfo/civilenggformula/environmentformulae/envi.html");
            }
        });

        formulaGeotech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Geotech","generalinfo/civilenggformula/geotechformulae/geotech.html");
            }
        });

        formulaHighway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Highway","generalinfo/civilenggformula/highwayengineeringformulae/highway.html");
            }
        });

        formulaRcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asset lookups match names exactly, so the uppercase RCC folder and file name
                // must be spelled the same way as in the assets directory.
                invokeActivity("Formulae - RCC","generalinfo/civilenggformula/RCC/RCC.html");
            }
        });

        formulaStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeActivity("Formulae - Structure","generalinfo/civilenggformula/structuralengineeringformulae/str.html");
            }
        });

    }

    /**
     * Builds the heading from gGeneralStringVariable, so it must only be called after the dialog
     * callback has stored the picked label. For example, picking the FORMULAE_MATH_LIMITS label
     * gives "Math Formula - " followed by that label's text, and the page path ends in
     * limits.html.
     */
    private void displayMathFormulaeHtml(String htmlName)
    {
        //Function to display a selected html when clicked on MathFormulae
        String mainHeading = "Math Formula - "+gGeneralStringVariable;       //Change subheading here
        // The heading and path then follow the same Intent route as every other row on this
        // screen.
        invokeActivity(mainHeading,htmlName);
    }

    /**
     * Packs the heading under GEN_HEADING and the path under GEN_GATE, which are the keys
     * GeneralInfoActivity4 reads, and starts the viewer on top of this screen.
     */
    private void invokeActivity(String title,String htmlPage)
    {
        Intent display = new Intent(getApplicationContext(), GeneralInfoActivity4.class);
        display.putExtra(ConstDeclaration.GEN_HEADING, title);
        display.putExtra(ConstDeclaration.GEN_GATE, htmlPage);
        startActivity(display);
    }

    /**
     * The label list is rebuilt on every tap of the maths row. The order of the add calls sets the
     * dialog's row order, and therefore which label each position index returns.
     */
    private void pickMathFormulae()
    {
        //Pick math subheadings for which the formula is to be displayed
        Vector<String> MATH_FORMULAE_AVAILABLE=new Vector<>();
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_SERIES);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_VECTOR_ALG);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_MATRIX_ALG);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_VECTOR_CALC);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_COMPLEXT_VAR);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_TRIG_FOR);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_HYPERBOLIC_FUNC);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_LIMITS);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_DIFFERE);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_INTEGRATION);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_DIFF_EQUA);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_CALC_VAR);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_FUNCT_SEV_VAR);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_FOR_SER_AND_TRA);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_LAPLACE_TRA);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_NUMBER_ANALYSIS);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_TREATMENT_RAN_ERROR);
        MATH_FORMULAE_AVAILABLE.add(ConstDeclaration.FORMULAE_MATH_STATISTICS);
        //Adapter to form the dialog
        final ArrayAdapter<String> adapter   =  new ArrayAdapter<String>(this, android.R.layout.simple_selectable_list_item, MATH_FORMULAE_AVAILABLE);

        //Select which Math subheadings to be displayed
        //Specify the alert dialog builder

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Tapping a list item calls onClick with which set to the row's position, and the dialog
        // then dismisses itself.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The adapter returns the label at that position, for example index 0 gives the
                // FORMULAE_MATH_SERIES label. Storing it in the field is what lets
                // displayMathFormulaeHtml put it in the heading.
                gGeneralStringVariable = adapter.getItem(which);

                // compareTo returning 0 means the two strings are equal, so each branch matches by
                // label text rather than by index. The file mapping therefore survives a reorder
                // of the list. If two constants had the same text, the earlier branch would always
                // win. A label with no matching branch opens nothing, and the dialog simply
                // closes.
                if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_SERIES) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/mathseries.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_VECTOR_ALG) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/mathvectoralgebra.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_MATRIX_ALG) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/matrixlagebra.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_VECTOR_CALC) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/vectorcalculus.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_COMPLEXT_VAR) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/complexvariables.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_TRIG_FOR) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/trignomatricformulae.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_HYPERBOLIC_FUNC) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/hyperbolicfunctions.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_LIMITS) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/limits.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_DIFFERE) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/differentiation.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_INTEGRATION) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/integration.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_DIFF_EQUA) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/differentialequations.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_CALC_VAR) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/calculusvariations.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_FUNCT_SEV_VAR) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/fuctionsvariables.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_FOR_SER_AND_TRA) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/fouriereseries.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_LAPLACE_TRA) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/laplacetransforms.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_NUMBER_ANALYSIS) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/numericalanalysis.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_TREATMENT_RAN_ERROR) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/treatmentofrandomerrors.html");

                else if(gGeneralStringVariable.compareTo(ConstDeclaration.FORMULAE_MATH_STATISTICS) == 0)
                    displayMathFormulaeHtml("generalinfo/civilenggformula/mathformulae/statisticsmathformulae.html");


            }
        });
        // show creates and displays the dialog, and this method returns at once. The selection
        // arrives later through the onClick callback above.
        builder.show();

    }
}
