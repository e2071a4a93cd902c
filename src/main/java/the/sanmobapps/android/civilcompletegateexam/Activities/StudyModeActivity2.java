/*
 * Runs a study walkthrough of previous exam questions, loaded by year, by year and subject, or
 * from the saved bookmarks. onCreate picks one LiveData source, and its observer fills
 * questionEntityList, a numbered strip list and a parallel header-state list before calling
 * performOperatsions. That method binds every view and listener and shows the question at the
 * shared index pos. The strip, next and back buttons move pos, and every per-question action reads
 * it: option taps, typed-answer checks, the answer screen, bookmarking and error reports. Share
 * takes a screenshot after storage permissions are granted and sends it through a FileProvider
 * content URI.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterQuestionsHeader3;
import the.sanmobapps.android.civilcompletegateexam.Adapters.RecyclerItemClickListener;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.FileDecryptor;
import the.sanmobapps.android.civilcompletegateexam.Helpers.Utilities;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.BookmarkViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.QuestionViewModel;

public class StudyModeActivity2 extends AppCompatActivity {

    WebView webView;
    LinearLayout bookmark, radios_layout, reports, answer, calculator, video;
    LinearLayout inputAnswer_Layout, radio_ll_1, radio_ll_2, radio_ll_3, radio_ll_4;
    RelativeLayout back_btn, next_btn;
    RecyclerView recyclerView, recyclerView2;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Strip labels "1".."n", one per loaded question, handed to the adapter together with list2.
     */
    List list;
    /**
     * Per-question header state, parallel to list and the same length; each entry starts as "a"
     * and updateHeader overwrites the entry at pos in place.
     */
    List list2;
    ImageView radio_1, radio_2, radio_3, radio_4;
    EditText inputAnswerView;
    TextView subjectView, markView;
    String selectedYear = "";
    String selectedSubject = "";
    ImageView share;

    AdapterQuestionsHeader3 adapter;
    QuestionViewModel questionViewModel;
    List<QuestionEntity> questionEntityList = new ArrayList<>();
    BookmarkViewModel bookmarkViewModel;
    /**
     * Size of the list the current source delivered; incrementQuestionNumber uses it as the upper
     * bound for pos.
     */
    int maxQuestions = 0;
    FileDecryptor decryptObj = null;
    /**
     * Kept within 0..maxQuestions-1 by the next and back helpers, while a strip tap sets it
     * directly to the tapped index.
     */
    int pos = 0; // questionentitylist position
    int scrollBarCounter = 0;

    /**
     * Last value passed to updateHeader; getUpdatedHeader returns it.
     */
    String headerType = "";
    /**
     * Set by sendClick from the checked report option; when no listed option matches, it keeps its
     * previous value, which starts as "".
     */
    String errorType = "";
    /**
     * The report dialog built by the reports click; sendClick and cancelClick read it, so they may
     * only run after that click has created it.
     */
    Dialog infoAlertDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_mode2);
        // getStringExtra returns null when the extra is absent; replacing it with "" lets the
        // compareToIgnoreCase below run without a null check.
        String bookmarkType = "";
        bookmarkType = getIntent().getStringExtra(ConstDeclaration.BOOKMARK_TYPE);
        if (bookmarkType == null) {
            bookmarkType = "";
        }

        // Both values are read before subscribing, because performOperatsions uses them for the
        // title and sendClick puts them into the report body.
        selectedYear = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_YEAR,"");
        selectedSubject = MyApplication.sharedPreferences.getString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME,"");

        // ViewModelProviders scopes both view models to this activity, so they outlive
        // configuration changes such as rotation.
        questionViewModel = ViewModelProviders.of(StudyModeActivity2.this).get(QuestionViewModel.class);
        bookmarkViewModel = ViewModelProviders.of(StudyModeActivity2.this).get(BookmarkViewModel.class);
        // Shared by every displayQuestion call to decrypt the question files.
        decryptObj = new FileDecryptor(getBaseContext());


        // The bookmark extra takes precedence over a stored subject, and year-only mode is the
        // fallback. Both preference reads default to "" when the key is absent.
        if (bookmarkType.compareToIgnoreCase(ConstDeclaration.BOOKMARK_TYPE) == 0){
            // Bookmark mode is chosen only when the extra's value equals the key constant itself,
            // compared without case.
            subscribeUiForBookmark(bookmarkViewModel.getAllBookmarks());
        }
        else if (!selectedSubject.isEmpty()) {
            // view model depending on yearwise or subjectwise
            subscribeUiForSubject(questionViewModel.getQuestionsFromSubjectYear(selectedYear, selectedSubject));
        }
        else {
            subscribeUiForYear(questionViewModel.getQuestionsFromYear(selectedYear));
        }
    }

    /**
     * Every non-null emission rebuilds list, list2 and questionEntityList from scratch and runs
     * performOperatsions again. For 3 questions, list becomes "1","2","3" and list2 becomes
     * "a","a","a".
     */
    private void subscribeUiForYear(LiveData<List<QuestionEntity>> liveData) {
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> questionEntitys) {
                if (questionEntitys != null) {
                    list = new ArrayList();
                    list2 = new ArrayList();
                    maxQuestions = questionEntitys.size();
                    questionEntityList = questionEntitys;

                    for (int i = 0; i < maxQuestions; i++) {
                        list.add(Integer.toString(i + 1));
                        list2.add("a");
                    }
                    performOperatsions();
                }
            }
        });
    }

    /**
     * Works the same way as the year path, but the source is filtered by both the selected year
     * and the selected subject.
     */
    private void subscribeUiForSubject(LiveData<List<QuestionEntity>> liveData) {
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> questionEntitys) {
                if (questionEntitys != null) {
                    list = new ArrayList();
                    list2 = new ArrayList();
                    maxQuestions = questionEntitys.size();
                    questionEntityList = questionEntitys;

                    for (int i = 0; i < maxQuestions; i++) {
                        list.add(Integer.toString(i + 1));
                        list2.add("a");
                    }
                    performOperatsions();
                }
            }
        });
    }

    /**
     * Each bookmark row is resolved to its question in the same order as the rows, so strip number
     * i+1 shows the question of bookmark i.
     */
    private void subscribeUiForBookmark(LiveData<List<BookmarkEntity>> liveData) {
        liveData.observe(this, new Observer<List<BookmarkEntity>>() {
            @Override
            public void onChanged(@Nullable List<BookmarkEntity> jsonBookmarkList) {

                if (jsonBookmarkList != null) {
                    list = new ArrayList();
                    list2 = new ArrayList();
                    // Set on the UI thread before the background work starts, so the loop at 188
                    // builds one label per bookmark row.
                    maxQuestions = jsonBookmarkList.size();
                    // The bookmark lookups run on AsyncTask's shared background executor into a
                    // list of their own. Handing it over, filling the strip lists and binding views
                    // has to go back to the UI thread, which is why runOnUiThread is used.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            final List<QuestionEntity> bookmarkedQuestions = new ArrayList<>();
                            for (int i=0; i<jsonBookmarkList.size(); i++){
                                BookmarkEntity currentBookmarkRow = jsonBookmarkList.get(i);
                                String qpaperName = currentBookmarkRow.getQuestionPaper();
                                // The question is looked up by the question-paper name stored in
                                // the bookmark row; a blocking database read like this is why the
                                // loop runs off the UI thread.
                                bookmarkedQuestions.add(bookmarkViewModel.getQuestionEntityFromBookmark(qpaperName));
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The field is replaced only here on the UI thread, so
                                    // listeners running on that thread never see a half-built
                                    // list.
                                    questionEntityList = bookmarkedQuestions;
                                    for (int i = 0; i < maxQuestions; i++) {
                                        list.add(Integer.toString(i + 1));
                                        list2.add("a");
                                    }
                                    performOperatsions();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
    /**
     * Binds every view and listener, then shows the question at pos. With no question only the
     * back button is bound.
     */
    private void performOperatsions() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        back_btn = (RelativeLayout) findViewById(R.id.back_btn);
        next_btn = (RelativeLayout) findViewById(R.id.next_btn);
        radio_ll_1 = (LinearLayout) findViewById(R.id.radio_ll_1);
        radio_ll_2 = (LinearLayout) findViewById(R.id.radio_ll_2);
        radio_ll_3 = (LinearLayout) findViewById(R.id.radio_ll_3);
        radio_ll_4 = (LinearLayout) findViewById(R.id.radio_ll_4);
        radio_1 = (ImageView) findViewById(R.id.radio_1);
        radio_2 = (ImageView) findViewById(R.id.radio_2);
        radio_3 = (ImageView) findViewById(R.id.radio_3);
        radio_4 = (ImageView) findViewById(R.id.radio_4);
        reports = (LinearLayout) findViewById(R.id.reports);
        answer = (LinearLayout) findViewById(R.id.answer);
        video = (LinearLayout) findViewById(R.id.video);
        calculator = (LinearLayout) findViewById(R.id.calculator);
        bookmark = (LinearLayout) findViewById(R.id.bookmark);
        markView = (TextView) findViewById(R.id.previous_marks);
        subjectView = (TextView) findViewById(R.id.subject);

        // With a subject the title joins both values, so year "2015" and subject "Hydraulics" show
        // "2015 - Hydraulics"; in year-only or bookmark mode with no stored subject, only the year
        // is shown.
        if (selectedSubject.isEmpty()) {
            subjectView.setText(selectedYear);
        }
        else {
            subjectView.setText(selectedYear + " - " + selectedSubject);
        }

        share = (ImageView) findViewById(R.id.share);

        webView = (WebView) findViewById(R.id.web_view_study);
        inputAnswer_Layout = (LinearLayout) findViewById(R.id.inputAnswer_layout);
        radios_layout = (LinearLayout) findViewById(R.id.radios_layout);
        inputAnswerView = (EditText) findViewById(R.id.inputAnswer);
        // Only the Done action triggers a check against the current question's stored answer;
        // returning true consumes that action, while any other action returns false and is left to
        // default handling.
        inputAnswerView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (updateSubjectiveTypeResult(questionEntityList.get(pos).getCorrectAnswer(), inputAnswerView.getText().toString())) {
                        Toast.makeText(StudyModeActivity2.this, "Correct Answer", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(StudyModeActivity2.this, "Wrong Answer", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });

        // Bound before the empty check, so the user can still leave the screen when no question
        // was loaded.
        RelativeLayout backbtn = (RelativeLayout) findViewById(R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With no questions the method stops before the adapter exists and before displayQuestion,
        // which would otherwise call get(pos) on an empty list.
        if (questionEntityList.isEmpty())
            return;

        // Clears any option marking carried over from an earlier run of this method.
        radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
        // The question-number strip scrolls horizontally and is not reversed.
        mLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets both lists; updateHeader changes list2 in place and then asks the
        // adapter to refresh.
        adapter = new AdapterQuestionsHeader3(this, list, list2);

        // A strip tap jumps straight to the tapped index; it must set pos before displayQuestion,
        // which writes the header entry at pos.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(StudyModeActivity2.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("recycleview2", "clicked " + position);
                pos = position;
                displayQuestion(questionEntityList.get(position), true);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        recyclerView.setAdapter(adapter);

        next_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("click", "click");
                // The strip scrolls one item past the last visible one, apart from pos. If items 0
                // to 4 are visible, it scrolls to item 5.
                recyclerView.getLayoutManager().scrollToPosition((((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1));

                // On the last question pos stays put, so next shows the same question again.
                incrementQuestionNumber();
                displayQuestion(questionEntityList.get(pos), true);
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click", "click");
                // The strip scrolls to one before the first visible item, and
                // decrementQuestionNumber then keeps pos at 0 or above.
                recyclerView.getLayoutManager().scrollToPosition((((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 1));

                decrementQuestionNumber();
                displayQuestion(questionEntityList.get(pos), true);
            }
        });

        // Marks only the tapped option: the active drawable if its letter equals the stored
        // correct answer, ignoring case, or the wrong drawable otherwise, and the other three are
        // reset. If the answer is "C", tapping option 1 marks only option 1 as wrong and does not
        // reveal the right one.
        radio_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionEntityList.get(pos).getCorrectAnswer().compareToIgnoreCase("A") == 0) {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.active_radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                } else {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.wrong_answer_radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                }
            }
        });
        // Same marking rule as the first option, tested against letter "B".
        radio_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionEntityList.get(pos).getCorrectAnswer().compareToIgnoreCase("B") == 0) {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.active_radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                } else {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.wrong_answer_radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                }
            }
        });

        // Same marking rule, tested against letter "C".
        radio_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionEntityList.get(pos).getCorrectAnswer().compareToIgnoreCase("C") == 0) {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.active_radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                } else {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.wrong_answer_radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
                }
            }
        });

        // Same marking rule, tested against letter "D".
        radio_ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionEntityList.get(pos).getCorrectAnswer().compareToIgnoreCase("D") == 0) {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.active_radio));
                } else {
                    radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
                    radio_4.setBackground(getResources().getDrawable(R.drawable.wrong_answer_radio));
                }
            }
        });

        // A new dialog is created from the inform layout on every tap and stored in the field, so
        // sendClick and cancelClick always work on the most recent one.
        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                infoAlertDialogBuilder = new Dialog(StudyModeActivity2.this);
                infoAlertDialogBuilder.setTitle("Inform Error!!");

                // Displaying a dialog from XML layout instead of a dialog message
                infoAlertDialogBuilder.setContentView(R.layout.informlayout);
                Button send = (Button) infoAlertDialogBuilder.findViewById(R.id.dialog_ok);
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendClick(v);
                    }
                });
                Button cancel = (Button) infoAlertDialogBuilder.findViewById(R.id.dialog_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelClick(v);
                    }
                });
                infoAlertDialogBuilder.show();

            }
        });
        // The receiving screen must read the answer-paper file name under this exact extra key.
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AnswerActivity.class);
                intent.putExtra("ANSWER_FILE_NAME", questionEntityList.get(pos).getAnswerPaper());
                startActivity(intent);
            }
        });
        // Only shows a toast; no screen is opened.
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(StudyModeActivity2.this, "Coming Soon!!", Toast.LENGTH_SHORT).show();
            }
        });

        // Write permission is requested first and the screenshot is taken only when it is granted;
        // denial and the rationale callback do nothing.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter
                        .withActivity(StudyModeActivity2.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // After granting permission, take screenshot
                                takeScreenshot();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                            }
                        })
                        .check();
            }
        });

        // Each tap builds a new WebView that loads the bundled calculator page from the app assets
        // with JavaScript and zoom enabled, and shows it in a dialog with a Close button.
        calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(StudyModeActivity2.this);
                String url = "gatecalc.html";
                WebView wv = new WebView(StudyModeActivity2.this);
                wv.loadUrl("file:///android_asset/" + url);

                wv.getSettings().setJavaScriptEnabled(true);
                wv.getSettings().setBuiltInZoomControls(true);
                builder.setView(wv);
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is built on the UI thread from the current question, and the database
                // calls run in the background with toasts posted back to the UI thread.
                final BookmarkEntity bookmarkEntity = new BookmarkEntity();

                bookmarkEntity.setQuestionPaper(questionEntityList.get(pos).getQuestionPaper());
                bookmarkEntity.setBookmarkYear(questionEntityList.get(pos).getYear());

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (bookmarkViewModel.isAlreadyBookmarkedQuestion(questionEntityList.get(pos).getQuestionPaper())) {
                            // The new bookmark number is the current count plus one, so with 4
                            // saved bookmarks the new one gets 5.
                            bookmarkEntity.setBookmarkNumber(bookmarkViewModel.getBookmarkedCount() + 1);
                            bookmarkViewModel.saveBookmark(bookmarkEntity);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DisplayToastMessage("Saved to bookmark");
                                }
                            });
                        }
                        else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DisplayToastMessage("Already Bookmarked");
                                }
                            });
                        }
                    }
                });
            }
        });

        // Shows the question at pos; a later emission keeps the existing pos rather than resetting
        // it to 0.
        displayQuestion(questionEntityList.get(pos), true);
    }

    private void DisplayToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clamps instead of wrapping. With maxQuestions 10 and pos 9, pos stays 9; a negative pos
     * becomes 0; otherwise it goes up by one.
     */
    private void incrementQuestionNumber() {
        if (pos >= (maxQuestions - 1)) {
            pos = maxQuestions - 1;
        } else if (pos < 0) {
            pos = 0;
        } else {
            pos++;
        }
    }

    /**
     * Stops at 0, so back on the first question shows it again.
     */
    private void decrementQuestionNumber() {
        if (pos <= 0) {
            pos = 0;
        } else {
            pos--;
        }
    }

    /**
     * The header entry is written at pos, not at this entity's own index, so callers must set pos
     * to the shown question's index first.
     */
    private void displayQuestion(QuestionEntity questionEntity, boolean resetAnswerBtn) {
        String content = "";

        markView.setText(Integer.toString(questionEntity.getMarks()) + " Mark");

        // Type 1 asks for a typed numeric answer and clears earlier input; any other type shows
        // the four options.
        if (questionEntity.getQuestionType() == 1) {
            // subjective  type question. only display input answer type option
            radios_layout.setVisibility(View.GONE);
            inputAnswer_Layout.setVisibility(View.VISIBLE);
            inputAnswerView.setText("");
        }
        else {
            inputAnswer_Layout.setVisibility(View.GONE);
            radios_layout.setVisibility(View.VISIBLE);
        }

        // Marks the current strip entry as visited with the study-mode answered state.
        updateHeader(ConstDeclaration.STUDY_MODE_ANSWERED);

        if (resetAnswerBtn) {
            resetRadioButtons();
        }

        // The directory is created before decrypting. Any exception is only printed, and content
        // keeps its initial value, which is still passed to loadUrl.
        try {
            decryptObj.createDirectory("previouspapers");
            content = decryptObj.decryptFile("previouspapers/" + questionEntity.getQuestionPaper());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getSettings().setBuiltInZoomControls(true);
        // The decrypted result is loaded as a URL, so decryptFile must return something loadUrl
        // accepts.
        webView.loadUrl(content);
    }

    private void updateHeader(String updatedHeader) {
        headerType = updatedHeader;
        // list2 must already hold at least pos+1 entries, which the subscribe observers ensure by
        // filling one entry per question.
        list2.set(pos, headerType);
        adapter.updateAdapterQuestionsHeader();
    }

    private String getUpdatedHeader() {
        return headerType;
    }

    /**
     * Every display call passes true, so each shown question starts with all four options
     * unmarked.
     */
    private void resetRadioButtons() {
        radio_1.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_2.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_3.setBackground(getResources().getDrawable(R.drawable.radio));
        radio_4.setBackground(getResources().getDrawable(R.drawable.radio));
    }

    /**
     * Returns true when the typed value matches the stored correct answer. Empty or non-numeric
     * input is always wrong.
     */
    public boolean updateSubjectiveTypeResult(String correctAnswer, String answerGiven) {
        // if correct then return true |else return false

        if (answerGiven.isEmpty() == true) {
            return false;
        }
        // Text that is no number, such as a lone sign or point, is a wrong answer.
        try {
            Double.parseDouble(answerGiven);
        } catch (NumberFormatException e) {
            return false;
        }

        // The stored answer is split by the helper, and the number of parts chooses the rule: two
        // parts form one range, more than two form two ranges, one part is an exact value, and any
        // other count is wrong.
        List<String> correctAnswerList = Utilities.returnRange(correctAnswer);

        Log.d("Answer list size", Integer.toString(correctAnswerList.size()));

        // Bounds are inclusive. With parts "2.5" and "3.5", both 2.5 and 3.0 are right and 3.6 is
        // wrong.
        if (correctAnswerList.size() == 2) {
            // answer is in range

            Double lowerAns = 0.0;
            Double higherAns = 0.0;
            Double studentAns = 0.0;

            lowerAns = Double.parseDouble(correctAnswerList.get(0));
            higherAns = Double.parseDouble(correctAnswerList.get(1));
            studentAns = Double.parseDouble(answerGiven);
            Log.d("Range", correctAnswerList.get(0) + ", " + correctAnswerList.get(1)
                    + ", given: " + answerGiven);

            // Bounds given in reverse are swapped, so parts "3.5","2.5" give lower 2.5 and higher
            // 3.5.
            if (lowerAns >= higherAns) {
                Double temp = higherAns;
                higherAns = lowerAns;
                lowerAns = temp;
            }
            Log.d("Range l & h", Double.toString(lowerAns) + ", " + Double.toString(higherAns)
                    + ", given: " + Double.toString(studentAns));

            if (studentAns <= higherAns && studentAns >= lowerAns) {
                return true;
            }


        }
        else if (correctAnswerList.size() > 2) {
            // Only entries 0 to 3 are read, as two ranges, each ordered the same way. With
            // "1","2","5","6", the answer 5.5 fails the first range and passes the second.
            Double lowerAns = 0.0;
            Double higherAns = 0.0;
            Double studentAns = 0.0;
            boolean rangeCheck1 = false;
            boolean rangeCheck2 = false;
            lowerAns = Double.parseDouble(correctAnswerList.get(0));
            higherAns = Double.parseDouble(correctAnswerList.get(1));
            studentAns = Double.parseDouble(answerGiven);
            Log.d("Range", correctAnswerList.get(0) + ", " + correctAnswerList.get(1)
                    + ", given: " + answerGiven);

            if (lowerAns >= higherAns) {
                Double temp = higherAns;
                higherAns = lowerAns;
                lowerAns = temp;
            }
            Log.d("Range l & h", Double.toString(lowerAns) + ", " + Double.toString(higherAns)
                    + ", given: " + Double.toString(studentAns));

            if (studentAns <= higherAns && studentAns >= lowerAns) {
                rangeCheck1 = true;
            }
            lowerAns = 0.0;
            higherAns = 0.0;
            studentAns = 0.0;
            Log.d("Range", correctAnswerList.get(2) + ", " + correctAnswerList.get(3)
                    + ", given: " + answerGiven);
            lowerAns = Double.parseDouble(correctAnswerList.get(2));
            higherAns = Double.parseDouble(correctAnswerList.get(3));
            studentAns = Double.parseDouble(answerGiven);
            if (lowerAns >= higherAns) {
                Double temp = higherAns;
                higherAns = lowerAns;
                lowerAns = temp;
            }
            Log.d("Range l & h", Double.toString(lowerAns) + ", " + Double.toString(higherAns)
                    + ", given: " + Double.toString(studentAns));
            if (studentAns <= higherAns && studentAns >= lowerAns) {
                rangeCheck2 = true;
            }
            // An answer is right if it falls inside either of the two ranges.
            if (rangeCheck1 || rangeCheck2) {
                return true;
            }

        }
        else {
            // answer is a point
            if (correctAnswerList.size() != 1) {
                // Reached only when the helper returned no parts at all.
                return false;
            }
            Double correctAnswerDouble = 0.0;
            Double studentAns = 0.0;
            correctAnswerDouble = Double.parseDouble(correctAnswerList.get(0));
            studentAns = Double.parseDouble(answerGiven);
            Log.d("Range", correctAnswerList.get(0)
                    + ", given: " + answerGiven);

            // Compares the parsed numbers, not the text, so "2.50" matches "2.5" while "2.49" does
            // not.
            if (correctAnswerDouble.doubleValue() == studentAns.doubleValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the checked report option into an error label, reads the optional details and sends an
     * HTML report through an email app. The question number is 1-based, so pos 4 is reported as
     * question 5.
     */
    public void sendClick(View view) {
        RadioGroup radioGroup = (RadioGroup) infoAlertDialogBuilder.findViewById(R.id.radioGroup);
        RadioButton rbButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        Log.d("example group", Integer.toString(radioGroup.getCheckedRadioButtonId()));
        Log.d("example rbutton", Integer.toString(R.id.radioButton11));

        // With nothing checked the id is -1, so no case matches and errorType keeps its previous
        // value.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioButton11:
                errorType = "Incorrect Question";
                break;
            case R.id.radioButton12:
                errorType = "Incorrect Answer";
                break;
            case R.id.radioButton13:
                errorType = "Incomplete Solution";
                break;
            case R.id.radioButton14:
                errorType = "Incorrect Solution";
                break;
        }


        String details = "";
        EditText editText = (EditText) infoAlertDialogBuilder.findViewById(R.id.editText6);
        // The details are sent only when the layout contains this field; otherwise they stay
        // empty.
        if (editText != null) {
            details = editText.getText().toString();
        }
        Log.d("example error type", errorType);
        Log.d("example rbutton", details);

        String emailBody = "";
        // The subject is added to the body only in subject mode, and the year always appears.
        if (!selectedSubject.isEmpty()) {
            emailBody = "<html> Hi,<br> <br>I have found the Question number <font color=\"red\">" + Integer.toString(pos+1) + "</font> from Year <font color=\"red\">" + selectedYear + "</font> of subject <font color=\"red\">"+ selectedSubject +"</font> is <font color=\"red\">" + errorType + "</font><br>Detailed explanation is : <font color=\"red\">"+ details + "</font><br><br><br><font color=\"blue\" size=\"10\">&lt;Dear reporter, Please attach Image of the solution if have any&gt;</font>";

        }
        else {
            emailBody = "<html> Hi,<br> <br>I have found the Question number <font color=\"red\">" + Integer.toString(pos+1) + "</font> from Year <font color=\"red\">" + selectedYear + "</font> is <font color=\"red\">" + errorType + "</font><br>Detailed explanation is : <font color=\"red\">"+ details + "</font><br><br><br><font color=\"blue\" size=\"10\">&lt;Dear reporter, Please attach Image of the solution if have any&gt;</font>";

        }
        // ACTION_SENDTO with a mailto URI limits the match to email apps, and the recipient is
        // passed through EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("support@mail.example"));
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Reporting Correction in Civil Gate Question Bank App");
        // Html.fromHtml turns the markup into styled text, so email apps get formatted text rather
        // than raw tags.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody));
        // Without this check, startActivity would throw ActivityNotFoundException on a device with
        // no email app, so in that case nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Closes the report dialog the reports click most recently created.
     */
    public void cancelClick(View view) {
        infoAlertDialogBuilder.dismiss();
    }

    /**
     * Captures the activity content view and saves it as an image file. Only after a successful
     * save is read permission requested, and then the file is shared; the failure and denial
     * callbacks do nothing.
     */
    private void takeScreenshot() {
        PixelShot.of(getWindow().getDecorView().findViewById(android.R.id.content))
                .setResultListener(new PixelShot.PixelShotListener() {
                    @Override
                    public void onPixelShotSuccess(final String pathImage) {
                        // Once done, ask for READ_EXTERNAL_STORAGE permission to share it
                        Dexter
                                .withActivity(StudyModeActivity2.this)
                                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        // After granting permission for read, the screenshot will be shared
                                        shareScreenshot(pathImage);
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {

                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                                    }
                                })
                                .check();
                    }

                    @Override
                    public void onPixelShotFailed() {
                    }
                })
                .save();
    }

    private void shareScreenshot(String pathImage) {
        Log.d("ffff", pathImage);
        File file = new File(pathImage);
        Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }
}
