/*
 * Offers four ways to volunteer, each a tappable row that sets a subject and an HTML form body and
 * then calls send. The click handlers and send share the subject and emailBody fields, so each
 * handler sets both before calling send. send builds a mailto intent, adds recipient, subject and
 * styled body as extras, and starts it only when some app can handle it.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import the.sanmobapps.android.civilcompletegateexam.R;

public class WorkWithUsActivity extends AppCompatActivity {
    /**
     * Recipient address, handed to the mail app inside the EXTRA_EMAIL array.
     */
    private static final String ADMIN_EMAIL = "team@gradeway.example";
    /**
     * Subject and body are set by the row tapped last and read by send.
     */
    String subject;
    String emailBody;
    LinearLayout video_lectures,objective_ques,content_development,faculty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_with_us);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        video_lectures = findViewById(R.id.video_lectures);
        objective_ques = findViewById(R.id.objective_ques);
        content_development = findViewById(R.id.content_development);
        faculty = findViewById(R.id.work_as_faculty);
        // This row and the faculty row below use the same subject and body text.
        video_lectures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject = "Interested in working with Gradeway - Work as Faculty";
                // The body is HTML; send passes it through Html.fromHtml, so the br tags become
                // line breaks and the font tag becomes colored placeholder text rather than
                // literal markup.
                emailBody = "<html> Hi,<br> <br>Here are my details: <br><br>1. Name: <br><br>2. Qualification: <br><br>3. Phone Number: <br><br>4. Email ID: <br><br>5. Are you interested to work As faculty in our coaching institute?: <br><br>6. Upload your resume along with cover letter and briefly explain your passion towards teaching.<br><br><font color=\"blue\" size=\"10\">&lt;Enter any other details&gt;</font>";
                send();
            }
        });
        objective_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject = "Interested in working with Gradeway  - Objective Questions";
                emailBody = "<html> Hi,<br> <br>Here are my details: <br><br>1. Name: <br><br>2. Qualification: <br><br>3. Phone Number: <br><br>4. Email ID: <br><br>5. Share the 10 sample questions and answers in word doc format<br><br><font color=\"blue\" size=\"10\">&lt;Enter any other details&gt;</font>";
                send();
            }
        });
        content_development.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject = "Interested in working with Gradeway  - Content Development";
                emailBody = "<html> Hi,<br> <br>Here are my details: <br><br>1. Name: <br><br>2. Qualification: <br><br>3. Phone Number: <br><br>4. Email ID: <br><br>5. Two page notes on any topic in word doc format<br><br><font color=\"blue\" size=\"10\">&lt;Enter any other details&gt;</font>";
                send();
            }
        });
        faculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject = "Interested in working with Gradeway - Work as Faculty";
                emailBody = "<html> Hi,<br> <br>Here are my details: <br><br>1. Name: <br><br>2. Qualification: <br><br>3. Phone Number: <br><br>4. Email ID: <br><br>5. Are you interested to work As faculty in our coaching institute?: <br><br>6. Upload your resume along with cover letter and briefly explain your passion towards teaching.<br><br><font color=\"blue\" size=\"10\">&lt;Enter any other details&gt;</font>";
                send();
            }
        });
    }
    private void send(){
        // ACTION_SENDTO with a mailto: URI narrows the handlers to apps that send mail.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(ADMIN_EMAIL));
        // setData replaces the earlier value, so this bare mailto: URI is the data in effect and
        // the address comes from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ADMIN_EMAIL});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The body is sent as styled text produced from the HTML, not as the raw markup string.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody));
        // resolveActivity returns null when no app can take the intent; the tap then does nothing
        // instead of startActivity throwing ActivityNotFoundException.
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        }
    }
}
