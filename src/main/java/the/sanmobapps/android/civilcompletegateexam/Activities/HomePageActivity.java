/*
 * Home screen of the app: onCreate links its tabs, option icons and shortcut rows to the screens
 * they open, and shows a pending notification message. Messages arrive either as an intent extra
 * or as a string saved in MyApplication's shared preferences; handleFirebaseNotificationIntent
 * saves an extra first and DisplayNotification then reads it back from the preferences. onResume
 * recounts bookmarks and results on a background thread each time the screen returns, turns the
 * results into average percentages, and posts the numbers back to the UI thread. The options card
 * and quote panel start hidden and are shown or hidden by their own buttons.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.Utilities;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.BookmarkViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.ResultViewModel;

public class HomePageActivity extends AppCompatActivity {

    LinearLayout tab1,tab2,tab3,tab5;
    LinearLayout mock_test,exam_mode,study_mode,q_and_a;
    ImageView general_info,join_whatsapp,work_with_us,quote_close,quote,shareApp;
    ImageView my_account,video_lecture,statistics;
    LinearLayout partners;
    CardView options_card;
    BookmarkViewModel bookmarkViewModel;
    ResultViewModel resultViewModel;
    TextView mockAttempt,examAttempt;
    TextView study_attempt,study_bookmark;
    TextView mockMarkedQ,examMarkedQ;
    LinearLayout quote_ll;
    /**
     * Working totals for onResume: each holds a sum of per-attempt percentages during its loop and
     * then the integer average; both are reset to 0 at the start of each run.
     */
    int numMarkedExam=0,numMarkedMock=0;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        // Each time this activity is created, ConstDeclaration.MAIN_SESSION_ID is replaced with a
        // new value from Utilities.random(), and other classes can read that static field.
        ConstDeclaration.MAIN_SESSION_ID = Utilities.random();
        tab1=(LinearLayout)findViewById(R.id.tab1);
        tab2=(LinearLayout)findViewById(R.id.tab2);
        tab3=(LinearLayout)findViewById(R.id.tab3);
        tab5=(LinearLayout)findViewById(R.id.tab5);



        options_card=(CardView)findViewById(R.id.options_card);
        general_info=(ImageView)findViewById(R.id.general_info);
        join_whatsapp=(ImageView)findViewById(R.id.join_whatsapp);
        work_with_us=(ImageView)findViewById(R.id.work_with_us);
        my_account=(ImageView)findViewById(R.id.my_account);
        video_lecture=(ImageView)findViewById(R.id.video_lectures);
        partners =(LinearLayout)findViewById(R.id.partners);
        statistics=(ImageView)findViewById(R.id.statistics);
        mock_test=(LinearLayout) findViewById(R.id.mock_test);
        exam_mode=(LinearLayout) findViewById(R.id.exam_mode);
        study_mode=(LinearLayout) findViewById(R.id.study_mode);
        study_attempt=(TextView) findViewById(R.id.study_attempt);
        study_bookmark=(TextView) findViewById(R.id.study_bookmark);
        q_and_a=(LinearLayout) findViewById(R.id.q_and_a);
        mockAttempt=(TextView) findViewById(R.id.mockAttempt);
        examAttempt=(TextView) findViewById(R.id.examAttempt);
        mockMarkedQ=(TextView) findViewById(R.id.mockMarkedQ);
        examMarkedQ=(TextView) findViewById(R.id.examMarkedQ);
        quote_close=(ImageView) findViewById(R.id.quote_close);
        quote=(ImageView)findViewById(R.id.quote);
        shareApp=(ImageView) findViewById(R.id.shareImageView);
        quote_ll=(LinearLayout) findViewById(R.id.quote_ll);
        // The quote panel stays hidden until the quote icon is tapped; quote_close hides it again.
        quote_ll.setVisibility(View.GONE);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);


        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel.class);
        resultViewModel = ViewModelProviders.of(this).get(ResultViewModel.class);

        // The options card starts hidden; tab5 shows or hides it, and most of its entries hide it
        // again after launching their screen.
        options_card.setVisibility(View.GONE);

        // A message in the intent extra comes first: it is saved and then shown. Otherwise a
        // non-empty message saved earlier is shown again, so a message the user answered with a
        // remind option reappears each time this activity is created until a button clears it.
        if(getIntent().hasExtra(ConstDeclaration.NOTIFICATION_INTENT_STR) ) {
            Log.d(ConstDeclaration.NOTIFICATION_INTENT_STR,ConstDeclaration.NOTIFICATION_INTENT_STR+"3");
            handleFirebaseNotificationIntent(getIntent());
        }

        else if(!MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF,"").isEmpty())
            DisplayNotification();


        // Ripple drawables exist only on API 21 and above, so older devices keep the layout's
        // default backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tab1.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            tab2.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            tab3.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            tab5.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
        }


        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, StudyModeActivity.class);
                startActivity(i);
            }
        });

        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, ExamModeActivity.class);
                startActivity(i);
            }
        });

        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this,MockTestActivity.class);
                startActivity(i);
            }
        });

        tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(options_card.getVisibility() == View.VISIBLE)
                    options_card.setVisibility(View.GONE);
                else
                    options_card.setVisibility(View.VISIBLE);
            }
        });

        mock_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this,MockTestActivity.class);
                startActivity(i);
            }
        });


        exam_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, ExamModeActivity.class);
                startActivity(i);
            }
        });

        study_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, StudyModeActivity.class);
                startActivity(i);
            }
        });

        q_and_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(HomePageActivity.this, "Coming Soon!!", Toast.LENGTH_SHORT).show();
            }
        });

        // Before the next screen opens, a title-less dialog with a transparent background asks the
        // user to agree. Only agree opens JoinWhatsappActivity; disagree or a touch outside the
        // dialog just closes it.
        join_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(HomePageActivity.this, android.R.style.Theme_Dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_box_whatsapprule);
                dialog.setCanceledOnTouchOutside(true);

                TextView disagree = (TextView)dialog.findViewById(R.id.disagree);
                TextView agree = (TextView)dialog.findViewById(R.id.agree);

                disagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        Intent i=new Intent(HomePageActivity.this, JoinWhatsappActivity.class);
                        startActivity(i);
                        // Closing the card here means it is already hidden when the user comes
                        // back to this screen.
                        options_card.setVisibility(View.GONE);
                    }
                });
                dialog.show();
            }
        });

        work_with_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, WorkWithUsActivity.class);
                startActivity(i);
                options_card.setVisibility(View.GONE);
            }
        });

        partners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this,PartnersActivity.class);
                startActivity(i);
                options_card.setVisibility(View.GONE);
            }
        });

        my_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checks that Android reports an active network, not that the internet can be
                // reached. With no network, a toast is shown and the card stays open.
                if(isNetworkConnected())
                {
                    Intent i=new Intent(HomePageActivity.this, MyAccountActivity.class);
                    startActivity(i);
                    options_card.setVisibility(View.GONE);
                }
                else
                {
                    Toast.makeText(HomePageActivity.this, "Connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        video_lecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNetworkConnected())
                {
                    Intent i=new Intent(HomePageActivity.this, VideoLecturesActivity.class);
                    startActivity(i);
                    options_card.setVisibility(View.GONE);
                }
                else
                {
                    Toast.makeText(HomePageActivity.this, "Connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        general_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, GeneralInfoActivity.class);
                startActivity(i);
                options_card.setVisibility(View.GONE);
            }
        });

        statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, StatisticsActivity.class);
                startActivity(i);
                options_card.setVisibility(View.GONE);
            }
        });

        // Swallow clicks so touches on the card don't reach the views behind it
        options_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        quote_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quote_ll.setVisibility(View.GONE);
            }
        });

        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quote_ll.setVisibility(View.VISIBLE);
            }
        });


        // Opens StudyModeActivity2 with an extra whose key and value are both BOOKMARK_TYPE.
        study_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomePageActivity.this, StudyModeActivity2.class);
                i.putExtra(ConstDeclaration.BOOKMARK_TYPE,ConstDeclaration.BOOKMARK_TYPE);
                startActivity(i);
            }
        });

        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayShareMenu();
            }
        });
        // Posting the scroll defers it until after the views are laid out and drawn, so the page
        // opens at the top.
        final NestedScrollView scrollview = ((NestedScrollView) findViewById(R.id.scrollView));
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        });
    }

    /**
     * Builds a plain-text ACTION_SEND with a subject and message, and wraps it in a chooser so the
     * user picks the sharing app each time.
     */
    private void displayShareMenu() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Gate Civil Question Bank Android application");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\n" +
                "I have downloaded the Civil Gate Question Bank Android Application, and I am using it frequently.\n" +
                "This app contains solved gate question papers from 1997.\n" +
                "I felt this app will be useful for you also.\n" +
                "You can download the application from following link : \n\n" +
                "https://play.google.com/store/apps/details?id=the.sanmobapps.android.civilcompletegateexam&hl=en\n\n" +
                "You can also search as \"Gate civil question bank\" in the goolge play store.");
        startActivity(Intent.createChooser(shareIntent,"Share Text"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Database reads run off the UI thread through AsyncTask's shared executor. Views can only
        // be changed on the UI thread, so the results go back through runOnUiThread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                int numBookmark = bookmarkViewModel.getBookmarkedCount();
                List<ResultEntity> mock = resultViewModel.getResultByExamType(ConstDeclaration.EXAM_TYPE_MOCK);
                List<ResultEntity> exam = resultViewModel.getResultByExamType(ConstDeclaration.EXAM_TYPE_PREVIOUS_YEARS);
                // Attempt counts are just the number of stored results of each exam type.
                int numMockAttempts = mock.size();
                int numExamAttempts = exam.size();

                numMarkedExam =0;
                numMarkedMock =0;

                for (ResultEntity e : exam) {
                    Log.d("EXAM C",e.getNumberOfCorrectAnswers());
                    Log.d("EXAM T",e.getTotalQuestions());
                    // Compound += on an int narrows the sum back to int at every step, so
                    // fractions are lost per attempt: 13 correct of 65 adds exactly 20, but 1 of 3
                    // (33.33...) adds 33. parseDouble throws on text that is not a number, which
                    // ends this task before anything is shown.
                    numMarkedExam+=(Double.parseDouble(e.getNumberOfCorrectAnswers())/Double.parseDouble(e.getTotalQuestions()))*100;
                    Log.d("EXAM R",Integer.toString(numMarkedExam));
                }
                // Integer average over attempts, truncated: attempts scoring 20 and 45 sum to 65,
                // and 65 / 2 gives 32. With no attempts the result is 0, so there is no division
                // by zero.
                numMarkedExam =(numExamAttempts==0)?0:numMarkedExam /numExamAttempts;
                Log.d("EXAM P",Integer.toString(numMarkedExam ));

                // Mock results go through the same percentage sum as the exam results above.
                for (ResultEntity e : mock) {
                    Log.d("EXAM C",e.getNumberOfCorrectAnswers());
                    Log.d("EXAM T",e.getTotalQuestions());
                    numMarkedMock +=(Double.parseDouble(e.getNumberOfCorrectAnswers())/Double.parseDouble(e.getTotalQuestions()))*100;
                    Log.d("EXAM R",Integer.toString(numMarkedExam));
                }
                // Same truncated average for mock tests, again 0 when there are none.
                numMarkedMock =(numMockAttempts==0)?0:numMarkedMock /numMockAttempts;
                Log.d("EXAM P",Integer.toString(numMarkedExam ));
                // The screen is given this run's averages, which a later resume cannot reset
                // while they are shown.
                final int markedMock = numMarkedMock, markedExam = numMarkedExam;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // numBookmark and the attempt counts are locals of the background run, so
                        // the UI runnable reads them directly.
                        study_bookmark.setText(Integer.toString(numBookmark));
                        mockAttempt.setText(Integer.toString(numMockAttempts));
                        examAttempt.setText(Integer.toString(numExamAttempts));
                        mockMarkedQ.setText(Integer.toString(markedMock)+" %");
                        examMarkedQ.setText(Integer.toString(markedExam)+" %");
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With the card open, Back hides it and also finishes this activity. Otherwise,
        // finishAffinity after the normal back handling closes every activity below this one in
        // the task as well.
        if(options_card.getVisibility()== View.VISIBLE)
        {
            options_card.setVisibility(View.GONE);
            finish();
        }
        else {
            super.onBackPressed();
            finish();
            super.finishAffinity();
        }

    }
    /**
     * Reports connected whenever getActiveNetworkInfo returns an object, whatever state that
     * network is in.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Runs a DNS lookup on the calling thread. Comparing the InetAddress with a String is never
     * equal, so the method returns true whenever the lookup succeeds, and false when there is no
     * network or the lookup throws.
     */
    private boolean isInternetAvailable() {
        if(isNetworkConnected())
        {
            try {
                return !InetAddress.getByName("google.com").equals("");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
    /**
     * Each call to find moves to the next match and overwrites extractedUrl, so the last URL in
     * the text wins: with two URLs, the second is returned, and with none, the result is "".
     */
    private String returnURL(String str) {

        String extractedUrl ="";
        Pattern pattern = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            extractedUrl = matcher.group();
        }
        return extractedUrl;
    }
    /**
     * The dialog cannot be cancelled by Back or by touching outside it, so the user has to press a
     * button. Only the buttons that act on the message clear the saved preference; the remind
     * buttons leave it set for next time.
     */
    private void DisplayNotification() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Notification");

        String msg = MyApplication.sharedPreferences.getString(ConstDeclaration.NOTIFICATION_PREF,"");
        Log.d("Message Before",msg);
        // The "GForms: " marker chooses the link form of the dialog; any other text gets the
        // update form with three buttons.
        Boolean GForms = msg.contains("GForms: ");
        Log.d("GForms",Boolean.toString(GForms));
        if(!GForms)
            builder.setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Don't Remind me!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // commit writes the empty string synchronously, so the else-if check
                            // in onCreate finds it empty the next time this activity is created.
                            MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF,"");
                            MyApplication.editor.commit();
                            dialog.cancel();
                        }
                    }).setNegativeButton("Remind me!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).setNeutralButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF,"");
                            MyApplication.editor.commit();
                            // Opens the store listing through the market: scheme. The saved
                            // message is cleared first, so it will not come back even if no app
                            // handles that scheme.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=the.sanmobapps.android.civilcompletegateexam")));
                        }
                    });
        else {
            Log.d("URLEXTRACT",returnURL(msg));
            // The link alone is opened, without the text around it.
            final String urlToOpen = returnURL(msg);
            Log.d("URLEXTRACT1",urlToOpen);

            // Drops the first eight characters, the length of "GForms: ", so the marker disappears
            // from the text shown when the message starts with it. Linkify then marks web URLs in
            // the remaining text as links.
            SpannableString s = new SpannableString(msg.substring(8));
            Linkify.addLinks(s,Linkify.WEB_URLS);
            builder.setMessage(s)
                    .setCancelable(false)
                    .setPositiveButton("Go To Link", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF,"");
                            MyApplication.editor.commit();
                            // Opens the URL found by returnURL rather than the whole message; if
                            // the message held no URL, it parses the empty string.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen)));
                        }
                    }).setNegativeButton("Cancel & Remind again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        }
        final AlertDialog alert = builder.create();
        // Any exception from show is swallowed and no dialog appears. Since the preference is
        // cleared only by a button, the message is still saved for the next launch.
        try {
            alert.show();
        } catch (Exception e) {
        }
    }
    /**
     * Saving the message before showing it lets it survive the dialog being dismissed with a
     * remind option. If the extra or the shared editor is null, nothing is saved and no dialog is
     * shown.
     */
    private void handleFirebaseNotificationIntent(Intent intent){
        String msg = intent.getStringExtra(ConstDeclaration.NOTIFICATION_INTENT_STR);
        if(msg !=null) {
            if (MyApplication.editor != null) {
                MyApplication.editor.putString(ConstDeclaration.NOTIFICATION_PREF, msg);
                MyApplication.editor.commit();
                DisplayNotification();
            }
        }
    }
}
