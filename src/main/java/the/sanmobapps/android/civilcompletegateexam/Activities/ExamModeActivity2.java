/*
 * Runs a timed exam over previous-year question papers and, when started with a session ID,
 * replays a stored attempt for review. onCreate picks the source of questions: for a new attempt
 * it reads the year and subject from shared preferences, and for a review it loads stored
 * MockTestEntity rows by the intent's session ID. Either LiveData observer fills
 * mockTestEntityList and then calls performOperatsions, which binds the views, starts the clock
 * and branches into questionModeOperation or mockModeOperation. The field pos indexes the shown
 * question, and the helpers for header status, timing, answer display and scoring read and write
 * the row at pos. Submission, by button or when the total clock runs out, runs AgentAsyncTask,
 * which scores the current question, saves the rows and a summary result in the background, and
 * opens TestPerformanceActivity.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.muddzdev.pixelshot.PixelShot;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterQuestionsHeader;
import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterQuestionsHeader2;
import the.sanmobapps.android.civilcompletegateexam.Adapters.RecyclerItemClickListener;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.FileDecryptor;
import the.sanmobapps.android.civilcompletegateexam.Helpers.MyProgressBar;
import the.sanmobapps.android.civilcompletegateexam.Helpers.Utilities;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.QuestionViewModel;

/**
 * The screen keeps one MockTestEntity per question in mockTestEntityList and two parallel lists,
 * list and list2, holding each header cell's label and status; index i in all three refers to the
 * same question.
 */
public class ExamModeActivity2 extends AppCompatActivity {
    TextView testSubjectTtile, submit, clear_response;
    /**
     * countDownTimer is restarted on each displayed question and cancelled when leaving it.
     * countDownTimerTotal bounds the whole attempt and submits it on finish. Both are created in
     * performOperatsions, so they are null until the questions have loaded.
     */
    CountDownTimer countDownTimer, countDownTimerTotal;
    /**
     * Zero-based index of the question on screen; it is also the index into list2 and
     * mockTestEntityList used by the per-question helpers.
     */
    int pos = 0;
    RelativeLayout back_btn, next_btn;
    LinearLayout radio_ll_1, radio_ll_2, radio_ll_3, radio_ll_4;
    LinearLayout radios_layout, inputAnswer_Layout;
    ImageView exam_help, calculator, share;
    ImageView nock;
    ImageView radio_1, radio_2, radio_3, radio_4;
    CardView card_que;
    TextView time_test, mark_review;
    /**
     * Records whether the help panel (nock and card_que) is shown, so the help button can toggle
     * it.
     */
    boolean popuup = false;
    EditText inputAnswerView;
    WebView webview;
    String selectedYear = "";
    String selectedSubject = "";
    String subjectName = "";
    String topicName = "";
    FileDecryptor decryptObj = null;
    QuestionViewModel questionViewModel = null;
    /**
     * Question count from the latest observer call; incrementQuestionNumber clamps pos to
     * maxQuestions - 1.
     */
    int maxQuestions = 0;
    /**
     * Session stamped on every row and on the result: a random value for a new attempt, or the
     * intent's session ID in review.
     */
    String mockSessionID = "";

    RecyclerView recyclerView, recyclerView2;
    RecyclerView.LayoutManager mLayoutManager;
    AdapterQuestionsHeader adapter;

    List<MockTestEntity> mockTestEntityList;
    /**
     * list holds the header labels "1".."n". list11 and list22 hold the five fixed entries for the
     * vertical recycler.
     */
    List list, list11;
    /**
     * Per-question header status, passed to AdapterQuestionsHeader alongside list; updateHeader
     * writes it at pos and then refreshes the adapter.
     */
    List list2, list22;
    /**
     * Index of the question to open in review, read from the intent with a default of 1;
     * mockModeOperation uses it directly as a list index.
     */
    int questionToBeDisplayed = 0;
    /**
     * Non-null only when the intent carries a session ID; it selects review behaviour in onCreate,
     * performOperatsions and displayQuestion.
     */
    String sessionID = null;
    /**
     * Counts displayed questions up to four; from then on each display scrolls the header strip
     * one cell past its last visible item.
     */
    int scrollBarCounter = 0;
    /**
     * Last status passed to updateHeader, returned by getUpdatedHeader so a handler can see how
     * the question it is leaving was marked.
     */
    String headerType = "";

    /**
     * The calculator and share buttons are wired at once, while the rest of the screen waits for
     * question data, because performOperatsions indexes into mockTestEntityList.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        mockTestEntityList = new ArrayList<>();

        questionViewModel = ViewModelProviders.of(this).get(
                QuestionViewModel.class);
        questionViewModel.setSubjectTopic(subjectName, topicName);

        calculator = (ImageView) findViewById(R.id.calculator);
        share = (ImageView) findViewById(R.id.share);
        // Sharing first asks for storage write permission; Dexter runs takeScreenshot only once it
        // is granted, and a denial does nothing.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withActivity(ExamModeActivity2.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                takeScreenshot();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            }
                        }).check();

            }
        });
        calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calculator is a local HTML page from the app's assets, shown in a WebView
                // inside a dialog with JavaScript enabled; the Close button only dismisses the
                // dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(ExamModeActivity2.this);
                final WebView webView = new WebView(ExamModeActivity2.this);
                webView.loadUrl("file:///android_asset/" + "gatecalc.html");
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                dialog.setView(webView);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {//Close button

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                dialog.setNegativeButton("Close", onClickListener);
                dialog.show();

            }

        });
        // A session ID in the intent reopens a stored attempt; without one, a new attempt starts
        // from the year and subject saved in shared preferences.
        sessionID = getIntent().getStringExtra(ConstDeclaration.TEST_SESSION_ID);
        questionToBeDisplayed = getIntent().getIntExtra(ConstDeclaration.QUESTION_POSITION_FROM_INTENT, 1);
        if (sessionID == null) {
            selectedYear = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_YEAR, "");
            selectedSubject = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
            subjectName = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_SUBJECT_NAME, "None");
            topicName = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_TOPIC_NAME, "None");
            // Each new attempt gets a fresh random session, so its rows and result stay apart from
            // earlier attempts.
            mockSessionID = Utilities.random();
            // An empty subject loads the whole year's paper; otherwise only that subject's
            // questions for the year are loaded.
            if (!selectedSubject.isEmpty())
                subscribeUiForSubject(questionViewModel.getQuestionsFromSubjectYear(selectedYear, selectedSubject));
            else
                subscribeUiForYear(questionViewModel.getQuestionsFromYear(selectedYear));
        } else {
            mockSessionID = sessionID;
            subscribeUiMockTest(questionViewModel.getQuestionsFromMockSession(sessionID));
        }

    }

    /**
     * Builds a fresh attempt from the subject's questions. Each question gets the header label i +
     * 1, the status "e" in list2, and a MockTestEntity with no answer and NOT_VISITED status, with
     * the correct answer, type and paper copied over. For three questions, list becomes "1", "2",
     * "3". After the loop, performOperatsions builds the screen.
     */
    private void subscribeUiForSubject(LiveData<List<QuestionEntity>> liveData) {

        // Update the list when the data changes
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> myQuestions) {
                // A null emission is ignored, and nothing is built until a list arrives.
                if (myQuestions != null) {
                    list = new ArrayList<String>();
                    list2 = new ArrayList<String>();
                    maxQuestions = myQuestions.size();
                    for (int i = 0; i < maxQuestions; i++) {
                        list.add(Integer.toString(i + 1));
                        list2.add("e");
                        MockTestEntity mockTestEntity = new MockTestEntity();
                        mockTestEntity.setGivenAnswer(ConstDeclaration.NOT_ANSWERED);
                        mockTestEntity.setQuestionResult(ConstDeclaration.NOT_ANSWERED);
                        mockTestEntity.setQuestionNumber(Integer.toString(i + 1));
                        mockTestEntity.setSession(mockSessionID);
                        mockTestEntity.setCorrectAnswer(myQuestions.get(i).getCorrectAnswer());
                        // Each question row also gets its own random question session besides the
                        // shared attempt session.
                        mockTestEntity.setQuestionSession(Utilities.random());
                        mockTestEntity.setQuestionStatus(ConstDeclaration.NOT_VISITED);
                        mockTestEntity.setQuestionType(myQuestions.get(i).getQuestionType());
                        mockTestEntity.setQuestionPaper(myQuestions.get(i).getQuestionPaper());
                        mockTestEntity.setSubject_name(subjectName);
                        mockTestEntity.setTopic_name(topicName);
                        mockTestEntityList.add(mockTestEntity);
                    }
                    performOperatsions();
                }
            }
        });
    }

    /**
     * Builds the rows the same way as subscribeUiForSubject, for a whole-year question list.
     */
    private void subscribeUiForYear(LiveData<List<QuestionEntity>> liveData) {

        // Update the list when the data changes
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> myQuestions) {
                if (myQuestions != null) {
                    list = new ArrayList<String>();
                    list2 = new ArrayList<String>();
                    maxQuestions = myQuestions.size();
                    for (int i = 0; i < maxQuestions; i++) {
                        list.add(Integer.toString(i + 1));
                        list2.add("e");
                        MockTestEntity mockTestEntity = new MockTestEntity();
                        mockTestEntity.setGivenAnswer(ConstDeclaration.NOT_ANSWERED);
                        mockTestEntity.setQuestionResult(ConstDeclaration.NOT_ANSWERED);
                        mockTestEntity.setQuestionNumber(Integer.toString(i + 1));
                        mockTestEntity.setSession(mockSessionID);
                        mockTestEntity.setCorrectAnswer(myQuestions.get(i).getCorrectAnswer());
                        mockTestEntity.setQuestionSession(Utilities.random());
                        mockTestEntity.setQuestionStatus(ConstDeclaration.NOT_VISITED);
                        mockTestEntity.setQuestionType(myQuestions.get(i).getQuestionType());
                        mockTestEntity.setQuestionPaper(myQuestions.get(i).getQuestionPaper());
                        mockTestEntity.setSubject_name(subjectName);
                        mockTestEntity.setTopic_name(topicName);
                        mockTestEntityList.add(mockTestEntity);
                    }
                    performOperatsions();
                }
            }
        });
    }

    /**
     * For review, the stored rows are used as they are, and list2 takes each row's saved status so
     * the header shows how every question was left.
     */
    private void subscribeUiMockTest(LiveData<List<MockTestEntity>> liveData) {

        // Update the list when the data changes
        liveData.observe(this, new Observer<List<MockTestEntity>>() {
            @Override
            public void onChanged(@Nullable List<MockTestEntity> myMockQuestions) {
                if (myMockQuestions != null) {
                    list = new ArrayList<String>();
                    list2 = new ArrayList<String>();
                    maxQuestions = myMockQuestions.size();
                    for (int i = 0; i < maxQuestions; i++) {
                        list.add(Integer.toString(i + 1));
                        list2.add(myMockQuestions.get(i).getQuestionStatus());
                        mockTestEntityList.add(myMockQuestions.get(i));
                    }
                    performOperatsions();
                }
            }
        });
    }

    /**
     * Binds the exam views, starts the total clock, builds the header strip and then hands over to
     * the mode-specific setup. It runs from the data observers, after mockTestEntityList has its
     * rows.
     */
    private void performOperatsions() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView2);

        back_btn = (RelativeLayout) findViewById(R.id.back_btn);
        next_btn = (RelativeLayout) findViewById(R.id.next_btn);
        exam_help = (ImageView) findViewById(R.id.exam_help);
        card_que = (CardView) findViewById(R.id.card_que);
        nock = (ImageView) findViewById(R.id.nock);
        time_test = (TextView) findViewById(R.id.time_test);
        mark_review = (TextView) findViewById(R.id.mark_review);
        radio_ll_1 = (LinearLayout) findViewById(R.id.radio_ll_1);
        radio_ll_2 = (LinearLayout) findViewById(R.id.radio_ll_2);
        radio_ll_3 = (LinearLayout) findViewById(R.id.radio_ll_3);
        radio_ll_4 = (LinearLayout) findViewById(R.id.radio_ll_4);

        radios_layout = (LinearLayout) findViewById(R.id.radios);
        inputAnswer_Layout = (LinearLayout) findViewById(R.id.inputAnswer_layout);
        inputAnswerView = (EditText) findViewById(R.id.inputAnswer);

        radio_1 = (ImageView) findViewById(R.id.radio_1);
        radio_2 = (ImageView) findViewById(R.id.radio_2);
        radio_3 = (ImageView) findViewById(R.id.radio_3);
        radio_4 = (ImageView) findViewById(R.id.radio_4);

        testSubjectTtile = (TextView) findViewById(R.id.title);
        testSubjectTtile.setText("Exam Mode");
        if (selectedSubject.isEmpty()) {
            testSubjectTtile.setText(selectedYear);
            // A whole-year paper gets a fixed 3 hours: 60 * 60 * 1000 * 3 = 10,800,000 ms. The
            // exam is submitted when the timer reaches zero.
            countDownTimerTotal = new CountDownTimer((60 * 60 * 1000) * 3, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Worked example: with 3,725,000 ms left, sec is 3725, hrs 1, min 2 and second
                    // 5, so the label reads "1:2 : 05". Only the seconds get a leading zero.
                    long sec = millisUntilFinished / 1000;
                    long hrs = sec / 3600;
                    long min = (sec / 60) % 60;
                    long second = sec % 60;
                    if (String.valueOf(second).length() == 1) {
                        time_test.setText(hrs + ":" + min + " : 0" + second);
                    } else {
                        time_test.setText(hrs + ":" + min + " : " + second);
                    }
                }

                public void onFinish() {
                    new AgentAsyncTask(ExamModeActivity2.this).execute();
                }
            };
        } else {
            testSubjectTtile.setText(selectedYear + " - " + selectedSubject);
            // A subject paper allows three minutes per question: for 10 questions, 10 * 60 * 1000
            // * 3 = 1,800,000 ms, or 30 minutes.
            countDownTimerTotal = new CountDownTimer((maxQuestions * 60 * 1000) * 3, 1000) {
                public void onTick(long millisUntilFinished) {
                    long sec = millisUntilFinished / 1000;
                    long hrs = sec / 3600;
                    long min = (sec / 60) % 60;
                    long second = sec % 60;
                    if (String.valueOf(second).length() == 1) {
                        time_test.setText(hrs + ":" + min + " : 0" + second);
                    } else {
                        time_test.setText(hrs + ":" + min + " : " + second);
                    }
                }

                public void onFinish() {
                    new AgentAsyncTask(ExamModeActivity2.this).execute();
                }
            };
        }
        // The total clock starts in review as well; mockModeOperation cancels it straight away.
        countDownTimerTotal.start();


        submit = (TextView) findViewById(R.id.submit);
        clear_response = (TextView) findViewById(R.id.clear_response);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        // Per-question clock of 120,000 ms with empty callbacks. displayQuestion starts it, and
        // the save, mark and submit paths cancel it.
        countDownTimer = new CountDownTimer((120) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        };
        // The toolbar back control goes through onBackPressed, so both clocks are cancelled there
        // too.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every radio starts unselected and the help panel hidden; displayQuestion then sets the
        // radios for the first question.
        radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
        nock.setVisibility(View.GONE);
        card_que.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);


        list11 = new ArrayList<String>();
        list22 = new ArrayList<String>();


        // The header strip scrolls horizontally, one cell per question.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdapterQuestionsHeader(ExamModeActivity2.this, list, list2);

        // The first listener to take a tap keeps it, so a review adds only its own, in
        // mockModeOperation.
        if (sessionID == null)
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ExamModeActivity2.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("recycleview2", "clicked " + position);
                // A question left while still ANSWERING is marked VISITED_NOT_ANSWERED before the
                // jump.
                if (getUpdatedHeader().compareToIgnoreCase(ConstDeclaration.ANSWERING) == 0)
                    updateHeader(ConstDeclaration.VISITED_NOT_ANSWERED);
                // An answer chosen before the jump is scored as save-and-next would score it.
                setQuestionResult(mockTestEntityList.get(pos));
                pos = position;
                // Passing false keeps the stored answer and shows it instead of resetting it on a
                // header jump.
                displayQuestion(mockTestEntityList.get(pos), false);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        recyclerView.setAdapter(adapter);
        Log.d("TestActivty SubjectName", subjectName);
        Log.d("TestActivty topic", topicName);
        // Each question body is a decrypted file shown in this WebView.
        webview = (WebView) findViewById(R.id.web_view);
        decryptObj = new FileDecryptor(getBaseContext());
        if (sessionID != null) {
            mockModeOperation();
        } else {
            questionModeOperation();
        }
    }

    /**
     * Sets up a new attempt: shows the first question with a reset, then wires saving, marking,
     * clearing, answering, header scrolling, help and submit.
     */
    private void questionModeOperation() {
        // Only this first display passes true; every later display keeps and shows the stored
        // answer.
        displayQuestion(mockTestEntityList.get(pos), true);
        TextView saveAndNext = (TextView) findViewById(R.id.save_and_next);
        saveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: the end time must be stored before setTotalTime subtracts
                // the start time set by displayQuestion.
                countDownTimer.cancel();
                setEndTime();
                setTotalTime();
                // Type 1 takes its answer from the text field only when leaving the question, and
                // an empty field leaves it not answered. Other types record the answer as soon as
                // a radio is tapped.
                if (mockTestEntityList.get(pos).getQuestionType() == 1 && !inputAnswerView.getText().toString().isEmpty()) {
                    mockTestEntityList.get(pos).setGivenAnswer(inputAnswerView.getText().toString());
                }
                setQuestionResult(mockTestEntityList.get(pos));
                // A question left without a pick goes from ANSWERING to VISITED_NOT_ANSWERED;
                // ANSWERED and the marked statuses stay as they are.
                if (getUpdatedHeader().compareToIgnoreCase(ConstDeclaration.ANSWERING) == 0)
                    updateHeader(ConstDeclaration.VISITED_NOT_ANSWERED);
                // On the last question pos does not move, so the same question is shown again
                // with the answer just saved.
                incrementQuestionNumber();
                displayQuestion(mockTestEntityList.get(pos), false);
            }
        });


        // Five fixed labels and five codes for the vertical list; they do not depend on the
        // questions.
        list11.add("1");
        list11.add("2");
        list11.add("3");
        list11.add("4");
        list11.add("5");

        list22.add("a");
        list22.add("b");
        list22.add("c");
        list22.add("d");
        list22.add("e");

        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(ExamModeActivity2.this, LinearLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(verticalLayoutManager);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());

        AdapterQuestionsHeader2 adapter2 = new AdapterQuestionsHeader2(ExamModeActivity2.this, list11, list22);

        recyclerView2.setAdapter(adapter2);
        // The arrows only scroll the header strip one cell beyond its visible edge; they change
        // neither pos nor the shown question.
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click", "click");
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = lm.findLastVisibleItemPosition();
                recyclerView.getLayoutManager().scrollToPosition(lastPosition + 1);
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click", "click");
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = lm.findFirstVisibleItemPosition();
                recyclerView.getLayoutManager().scrollToPosition(firstPosition - 1);
            }
        });

        // Marking keeps an answer: ANSWERED becomes ANSWERED_AND_MARKED, and any other status
        // becomes MARKED. The text answer is saved and scored as in save-and-next, but no total
        // time is stored before moving on.
        mark_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                setEndTime();
                if (getUpdatedHeader().compareToIgnoreCase(ConstDeclaration.ANSWERED) == 0)
                    updateHeader(ConstDeclaration.ANSWERED_AND_MARKED);
                else
                    updateHeader(ConstDeclaration.MARKED);
                if (mockTestEntityList.get(pos).getQuestionType() == 1 && !inputAnswerView.getText().toString().isEmpty()) {
                    mockTestEntityList.get(pos).setGivenAnswer(inputAnswerView.getText().toString());
                }
                setQuestionResult(mockTestEntityList.get(pos));
                incrementQuestionNumber();
                displayQuestion(mockTestEntityList.get(pos), false);
            }
        });
        // Toggles the help panel, with popuup recording which state it is in.
        exam_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popuup) {
                    nock.setVisibility(View.GONE);
                    card_que.setVisibility(View.GONE);
                    popuup = false;
                } else {
                    nock.setVisibility(View.VISIBLE);
                    card_que.setVisibility(View.VISIBLE);
                    popuup = true;
                }
            }
        });

        // A manual submit takes the same path as the total clock running out.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AgentAsyncTask(ExamModeActivity2.this).execute();
            }
        });

        clear_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                // A cleared question is again being answered, and no earlier score is kept.
                updateHeader(ConstDeclaration.ANSWERING);
                mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.NOT_ANSWERED);
                mockTestEntityList.get(pos).setQuestionResult(ConstDeclaration.NOT_ANSWERED);
            }
        });
        // A radio tap only records the letter and marks the header ANSWERED; the pass or fail
        // result is set later by setQuestionResult, when the question is left or the exam is
        // submitted.
        radio_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_1.setBackground(getResources().getDrawable(R.drawable.active_radio));
                radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                updateHeader(ConstDeclaration.ANSWERED);
                mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.ANSWER_A);
            }
        });
        radio_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_2.setBackground(getResources().getDrawable(R.drawable.active_radio));
                radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                updateHeader(ConstDeclaration.ANSWERED);
                mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.ANSWER_B);
            }
        });
        radio_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_3.setBackground(getResources().getDrawable(R.drawable.active_radio));
                radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                updateHeader(ConstDeclaration.ANSWERED);
                mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.ANSWER_C);
            }
        });
        radio_ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                radio_4.setBackground(getResources().getDrawable(R.drawable.active_radio));
                updateHeader(ConstDeclaration.ANSWERED);
                mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.ANSWER_D);
            }
        });
    }

    /**
     * Review of a stored attempt: the clock is stopped, and header taps only move pos and show the
     * stored answer. The first question shown comes from the intent position, and its list2 entry
     * is refreshed from the row before display.
     */
    private void mockModeOperation() {
        // The reviewed exam was submitted already, so its clock cannot submit it again.
        countDownTimerTotal.cancel();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdapterQuestionsHeader(ExamModeActivity2.this, list, list2);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ExamModeActivity2.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("recycleview2", "clicked " + position);
                pos = position;
                // Passing false shows the stored answer.
                displayQuestion(mockTestEntityList.get(position), false);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        recyclerView.setAdapter(adapter);
        pos = questionToBeDisplayed;
        list2.set(questionToBeDisplayed, mockTestEntityList.get(questionToBeDisplayed).getQuestionStatus());
        adapter.updateAdapterQuestionsHeader();
        displayQuestion(mockTestEntityList.get(questionToBeDisplayed), false);
    }


    /**
     * Advances pos by one, clamped to the last question: with maxQuestions 5, pos 3 becomes 4 and
     * pos 4 stays 4. A negative pos is set to 0.
     */
    private void incrementQuestionNumber() {
        if (pos >= (maxQuestions - 1))
            pos = maxQuestions - 1;
        else if (pos < 0)
            pos = 0;
        else
            pos++;
    }

    private void decrementQuestionNumber() {
        pos--;
    }

    /**
     * Shows the row at pos. Callers pass mockTestEntityList.get(pos), so mockTestEntity and the
     * pos row are the same entity. Type 1 questions show the text field, and other types show the
     * four radios. In review, the text field shows the stored answer and its input type is set to
     * TYPE_NULL.
     */
    private void displayQuestion(MockTestEntity mockTestEntity, boolean reset) {
        String filePath = "";
        if (sessionID == null) {
            if (mockTestEntity.getQuestionType() == 1) {
                radios_layout.setVisibility(View.GONE);
                inputAnswer_Layout.setVisibility(View.VISIBLE);
                // A new attempt clears the text field first; when reset is false, the stored
                // answer is written back further down.
                inputAnswerView.setText("");
            } else {
                inputAnswer_Layout.setVisibility(View.GONE);
                radios_layout.setVisibility(View.VISIBLE);
            }

        } else {
            if (mockTestEntity.getQuestionType() == 1) {
                radios_layout.setVisibility(View.GONE);
                inputAnswer_Layout.setVisibility(View.VISIBLE);
                inputAnswerView.setText(mockTestEntityList.get(pos).getGiveAnswer());
                inputAnswerView.setInputType(InputType.TYPE_NULL);
            } else {
                inputAnswer_Layout.setVisibility(View.GONE);
                radios_layout.setVisibility(View.VISIBLE);
            }

        }

        // Each display stamps the row with the current date and time and renews its question
        // number from pos, so pos 4 gives "5".
        mockTestEntityList.get(pos).setDateAnTime(Utilities.getDateAndTime());
        mockTestEntityList.get(pos).setQuestoinPaper(mockTestEntity.getQuestionPaper());
        mockTestEntityList.get(pos).setQuestionNumber(Integer.toString(pos + 1));
        // When true (only a new attempt's first question), all radios are cleared and the row at
        // pos is reset to NOT_ANSWERED with a VISITED_NOT_ANSWERED header. When false, the stored
        // answer is kept and shown.
        if (reset) {
            resetRadioButtons();
        } else {
            // Only the radio whose constant equals the stored answer is drawn active; NOT_ANSWERED
            // matches none of them, so all four appear empty.
            String given = mockTestEntityList.get(pos).getGiveAnswer();
            radio_1.setBackground(getResources().getDrawable(given.equals(ConstDeclaration.ANSWER_A) ? R.drawable.active_radio : R.drawable.radio));
            radio_2.setBackground(getResources().getDrawable(given.equals(ConstDeclaration.ANSWER_B) ? R.drawable.active_radio : R.drawable.radio));
            radio_3.setBackground(getResources().getDrawable(given.equals(ConstDeclaration.ANSWER_C) ? R.drawable.active_radio : R.drawable.radio));
            radio_4.setBackground(getResources().getDrawable(given.equals(ConstDeclaration.ANSWER_D) ? R.drawable.active_radio : R.drawable.radio));
            // A text answer is written back unless it is still NOT_ANSWERED, so an unanswered
            // field stays empty.
            if (mockTestEntity.getQuestionType() == 1 && !given.equals(ConstDeclaration.NOT_ANSWERED))
                inputAnswerView.setText(given);
        }

        Log.d("QuestionPaper", mockTestEntity.getQuestionPaper());
        // A failed decrypt is only printed. The webview is then given whatever filePath holds.
        try {
            // The paper name selects a file under "previouspapers", and decryptFile returns the
            // path that the WebView loads.
            decryptObj.createDirectory("previouspapers");
            filePath = decryptObj.decryptFile("previouspapers/" + mockTestEntity.getQuestionPaper());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webview.getSettings().setBuiltInZoomControls(true);

        webview.loadUrl(filePath);
        // The question clock and the row's start time begin with each display, and setTotalTime
        // later measures from this start.
        countDownTimer.start();
        setStartTime();
        // Worked example: displays one to four raise scrollBarCounter to 4, and the fifth and each
        // later display scroll the header by one cell.
        if (scrollBarCounter == 4) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastPosition = lm.findLastVisibleItemPosition();
            recyclerView.getLayoutManager().scrollToPosition(lastPosition + 1);
        } else
            scrollBarCounter++;

        // Only a new attempt marks the shown question ANSWERING, unless an answer or a mark from
        // an earlier visit is kept. Review keeps the stored statuses.
        String status = mockTestEntityList.get(pos).getQuestionStatus();
        if (sessionID == null)
            updateHeader(status.equals(ConstDeclaration.ANSWERED) || status.equals(ConstDeclaration.MARKED)
                    || status.equals(ConstDeclaration.ANSWERED_AND_MARKED) ? status : ConstDeclaration.ANSWERING);
    }

    /**
     * Sets the status of the question at pos in three places kept in step: headerType, the header
     * cell in list2, and the row's stored status. The adapter is refreshed so the header redraws.
     */
    private void updateHeader(String status) {
        headerType = status;
        list2.set(pos, status);
        adapter.updateAdapterQuestionsHeader();
        mockTestEntityList.get(pos).setQuestionStatus(status);
    }

    private String getUpdatedHeader() {
        return headerType;
    }

    /**
     * Clears all radios and sets the row at pos to VISITED_NOT_ANSWERED with no answer; only the
     * reset path of displayQuestion calls it.
     */
    private void resetRadioButtons() {
        radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
        updateHeader(ConstDeclaration.VISITED_NOT_ANSWERED);
        mockTestEntityList.get(pos).setGivenAnswer(ConstDeclaration.NOT_ANSWERED);
    }

    /**
     * Leaving by back stops both clocks, so neither keeps running or submits after the screen is
     * gone.
     */
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        countDownTimerTotal.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The clocks end with the screen, however it goes; they exist once the questions arrived.
        if (countDownTimerTotal != null) {
            countDownTimer.cancel();
            countDownTimerTotal.cancel();
        }
        super.onDestroy();
    }


    /**
     * Times are stored as strings from Utilities.getTime, and setTotalTime parses them back as
     * longs.
     */
    private void setStartTime() {
        mockTestEntityList.get(pos).setStartTime(Utilities.getTime());
    }

    private void setEndTime() {
        mockTestEntityList.get(pos).setEndTime(Utilities.getTime());
    }

    /**
     * Worked example: start "1000" and end "46000" give (46000 - 1000) / 1000 = 45, stored as
     * "45". Both stored times must be numeric strings, or Long.parseLong throws.
     */
    private void setTotalTime() {
        Long startTime = Long.parseLong(mockTestEntityList.get(pos).getStartTime());
        Long endTime = Long.parseLong(mockTestEntityList.get(pos).getEndTime());
        mockTestEntityList.get(pos).setTotalTime(Long.toString((endTime - startTime) / 1000));
    }

    /**
     * Scores the row at pos, and the argument only supplies the question type. A row with no
     * answer keeps its current result. Type 1 answers go through updateSubjectiveTypeResult. Other
     * types pass when the chosen letter equals the correct answer, ignoring case.
     */
    private void setQuestionResult(MockTestEntity mockTestEntity) {
        if (mockTestEntityList.get(pos).getGiveAnswer().compareToIgnoreCase(ConstDeclaration.NOT_ANSWERED) != 0) {
            if (mockTestEntity.getQuestionType() == 1)//checking for subjective question
            {
                if (updateSubjectiveTypeResult(mockTestEntityList.get(pos).getCorrectAnswer(), mockTestEntityList.get(pos).getGiveAnswer()))
                    mockTestEntityList.get(pos).setQuestionResult(ConstDeclaration.Q_RESULT_PASS);
                else
                    mockTestEntityList.get(pos).setQuestionResult(ConstDeclaration.Q_RESULT_FAIL);
            } else if (mockTestEntityList.get(pos).getCorrectAnswer().compareToIgnoreCase(mockTestEntityList.get(pos).getGiveAnswer()) == 0)
                mockTestEntityList.get(pos).setQuestionResult(ConstDeclaration.Q_RESULT_PASS);
            else
                mockTestEntityList.get(pos).setQuestionResult(ConstDeclaration.Q_RESULT_FAIL);
        }

    }

    /**
     * Checks a numeric answer against the values Utilities.returnRange reads from the correct
     * answer. Two values form one inclusive range: for 2.7 and 2.5, an answer of 2.6 passes and
     * 2.8 fails. With more than two, the first four values form two ranges and either may match.
     * One value needs exact double equality, and an empty list always fails.
     */
    public boolean updateSubjectiveTypeResult(String range, String given) {
        Double L1 = null;
        Double L2 = null;
        Double given1 = null;
        boolean result = false;
        boolean result2 = false;
        // An empty or non-numeric answer fails before any range is read. A non-numeric bound
        // makes Double.parseDouble throw NumberFormatException, which is not caught here.
        if (given.isEmpty())
            return false;
        try {
            Double.parseDouble(given);
        } catch (NumberFormatException e) {
            return false;
        }
        List<String> answerList = Utilities.returnRange(range);
        Log.d("Answer list size", Integer.toString(answerList.size()));
        if (answerList.size() == 2) {
            L1 = Double.parseDouble(answerList.get(0));
            L2 = Double.parseDouble(answerList.get(1));
            given1 = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", " + answerList.get(1) + ", given: " + given);
            // Swapping lets a range be written either way round; when both bounds are equal the
            // swap changes nothing.
            if (L1 >= L2) {
                Double temp = L1;
                L1 = L2;
                L2 = temp;
            }
            Log.d("Range l & h", Double.toString(L1) + ", " + Double.toString(L2) + ", given: " + Double.toString(given1));
            if (given1 <= L2 && given1 >= L1)
                result = true;
            else
                result = false;
            if (!result)
                return false;
        } else if (answerList.size() > 2) {
            L1 = Double.parseDouble(answerList.get(0));
            L2 = Double.parseDouble(answerList.get(1));
            given1 = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", " + answerList.get(1) + ", given: " + given);
            if (L1 >= L2) {
                Double temp = L1;
                L1 = L2;
                L2 = temp;
            }
            Log.d("Range l & h", Double.toString(L1) + ", " + Double.toString(L2) + ", given: " + Double.toString(given1));
            if (given1 <= L2 && given1 >= L1)
                result = true;
            else
                result = false;
            Log.d("Range", answerList.get(2) + ", " + answerList.get(3) + ", given: " + given);
            Double L3 = Double.parseDouble(answerList.get(2));
            Double L4 = Double.parseDouble(answerList.get(3));
            if (L3 >= L4) {
                Double temp = L3;
                L3 = L4;
                L4 = temp;
            }
            Log.d("Range l & h", Double.toString(L3) + ", " + Double.toString(L4) + ", given: " + Double.toString(given1));
            if (given1 <= L4 && given1 >= L3)
                result2 = true;
            else
                result2 = false;
            // The answer passes if it lies in either range; ranges 1 to 2 and 5 to 6 both accept
            // 5.5.
            if (result == false && result2 == false)
                return false;
        } else if (answerList.size() == 1) {
            L1 = Double.parseDouble(answerList.get(0));
            given1 = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", given: " + given);
            // Equality is on parsed doubles, so "2.50" and "2.5" match, but any other difference
            // fails.
            if (L1.doubleValue() == given1.doubleValue())
                return true;
            else
                return false;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Sums up the attempt as a single ResultEntity in a one-item list. Each row counts as wrong,
     * correct or not answered by its result, compared ignoring case, and other results count only
     * in the total. For rows PASS, FAIL, NOT_ANSWERED and PASS, the counts are 2 correct, 1 wrong
     * and 1 not answered of 4.
     */
    private List<ResultEntity> getResults() {
        int wrong = 0;
        int correct = 0;
        int notAnswered = 0;
        List<ResultEntity> resultEntityList = new ArrayList<>();
        ResultEntity resultEntity = new ResultEntity();
        resultEntity.setTotalQuestions(Integer.toString(mockTestEntityList.size()));
        for (MockTestEntity mockTestEntity : mockTestEntityList) {
            if (mockTestEntity.getQuestionResult().compareToIgnoreCase(ConstDeclaration.Q_RESULT_FAIL) == 0) {
                wrong++;
            } else if (mockTestEntity.getQuestionResult().compareToIgnoreCase(ConstDeclaration.Q_RESULT_PASS) == 0) {
                correct++;
            } else if (mockTestEntity.getQuestionResult().compareToIgnoreCase(ConstDeclaration.NOT_ANSWERED) == 0) {
                notAnswered++;
            }
        }
        resultEntity.setNumberOfCorrectAnswers(Integer.toString(correct));
        resultEntity.setNumberOfWrongAswers(Integer.toString(wrong));
        resultEntity.setNumberOfNotAnswered(Integer.toString(notAnswered));
        resultEntity.setExamType(ConstDeclaration.EXAM_TYPE_PREVIOUS_YEARS);
        resultEntity.setSession(mockSessionID);
        resultEntityList.add(resultEntity);
        return resultEntityList;
    }

    /**
     * Captures the activity's content view with PixelShot and, once storage read permission is
     * granted, shares the saved image. A failed capture or a denied permission ends without any
     * message.
     */
    private void takeScreenshot() {
        // below line is to take screenshot.
        PixelShot.of(ExamModeActivity2.this.getWindow().getDecorView().findViewById(android.R.id.content)).setResultListener(new PixelShot.PixelShotListener() {
            @Override
            public void onPixelShotSuccess(String pathImage) {
                Dexter.withActivity(ExamModeActivity2.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                shareScreenshot(pathImage);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            }
                        }).check();
            }

            @Override
            public void onPixelShotFailed() {
                // this method is called when the screenshot fails to capture.
            }
        }).save();
    }

    /**
     * The saved file is exposed through FileProvider using the authority string from resources, so
     * the send intent carries a content URI rather than the raw path.
     */
    private void shareScreenshot(String pathImage) {
        Log.d("ffff", pathImage);
        File imageFile = new File(pathImage);
        Uri uri = FileProvider.getUriForFile(ExamModeActivity2.this, getString(R.string.file_provider_authority), imageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // setting type to image
        shareIntent.setType("image/*");

        // passing uri of screenshot that we saved
        // to the intent.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // calling start activity
        startActivity(shareIntent);
    }


    /**
     * Submits the attempt. The constructor runs on the calling thread and finishes the on-screen
     * question before the task starts. doInBackground then stores every row and the summary
     * through the view model, and onPostExecute opens the performance screen for this session.
     */
    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer> {
        /**
         * onPostExecute reads this reference and does nothing if the activity is gone.
         */
        private WeakReference<Activity> weakActivity;
        MyProgressBar myProgressBar = new MyProgressBar(ExamModeActivity2.this);

        public AgentAsyncTask(Activity activity) {
            weakActivity = new WeakReference<>(activity);
            // A submitted exam's clocks stop, so running out cannot submit it again.
            countDownTimer.cancel();
            countDownTimerTotal.cancel();
            // The question on screen is kept and scored as save-and-next would keep it.
            if (mockTestEntityList.get(pos).getQuestionType() == 1 && !inputAnswerView.getText().toString().isEmpty())
                mockTestEntityList.get(pos).setGivenAnswer(inputAnswerView.getText().toString());
            setQuestionResult(mockTestEntityList.get(pos));
        }

        @Override
        protected Integer doInBackground(Void... params) {
            publishProgress();
            // The rows are saved first; getResults then counts the same list to build the summary.
            questionViewModel.saveMockTests(mockTestEntityList);
            questionViewModel.saveResults(getResults());
            return 0;
        }


        @Override
        protected void onPostExecute(Integer integer) {
            Activity activity = weakActivity.get();
            if (activity == null) {
                return;
            }
            // The performance screen is opened with this attempt's session ID, the same value
            // stamped on the saved rows and result.
            Intent intent = new Intent(getApplicationContext(), TestPerformanceActivity.class);
            intent.putExtra(ConstDeclaration.TEST_SESSION_ID, mockSessionID);
            startActivity(intent);
        }

    }
}
