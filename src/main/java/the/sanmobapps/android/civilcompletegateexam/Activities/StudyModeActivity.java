/*
 * Study-mode entry screen. It lists the question years in a two-column grid, each with a bookmark
 * count, and offers a filter dialog for choosing a year and a subject. Choices are written to
 * shared preferences through MyApplication.editor under SELECTED_PREV_YEAR and
 * SELECTED_PREV_SUBJECT_NAME, and the year is also kept in selectedYear. The subject query depends
 * on that year, so the year should be picked first. "Done" opens StudyModeActivity2. The grid is
 * subscribed in onCreate and again in onRestart, and the year and subject pickers are one-shot
 * observers of view-model queries.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterStudyMode;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.BookmarkViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.QuestionViewModel;

public class StudyModeActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView filter;
    AdapterStudyMode adapter;
    List yearList;
    /**
     * Set again each time the filter dialog opens, so the pickers always write into the dialog
     * that is showing now.
     */
    TextView yearText, subjectText;
    /**
     * Shared by the year picker, which sets it, and the subject query, which reads it. It stays ""
     * until a year is picked.
     */
    String selectedYear = "";
    String selectedSubjectName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_mode);

        // Both stored choices are wiped whenever the screen is created. Each commit writes to the
        // preferences synchronously.
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
        MyApplication.editor.commit();
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
        MyApplication.editor.commit();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        filter = (ImageView) findViewById(R.id.filter);

        RelativeLayout back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Fills the grid from the list of distinct years.
        QuestionViewModel questionViewModel = ViewModelProviders.of(this).get(QuestionViewModel.class);
        subscribeUi(questionViewModel.getAllDistinctYears());

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each opening of the dialog clears the stored year and subject again, and the
                // year the subject list follows.
                selectedYear = "";
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
                MyApplication.editor.commit();
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
                MyApplication.editor.commit();

                // A new dialog is built on every tap, and each of its views and listeners belongs
                // to that instance alone.
                final Dialog dialog = new Dialog(StudyModeActivity.this, android.R.style.Theme_Dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_box_1);
                dialog.setCanceledOnTouchOutside(true);
                final LinearLayout ll_1 = (LinearLayout) dialog.findViewById(R.id.ll_1);
                final LinearLayout ll_2 = (LinearLayout) dialog.findViewById(R.id.ll_2);
                final LinearLayout ll_subject = (LinearLayout) dialog.findViewById(R.id.prevSubjectSelectionLayout);
                final LinearLayout ll_year = (LinearLayout) dialog.findViewById(R.id.prevYearSelectionLayout);
                final TextView txt_1 = (TextView) dialog.findViewById(R.id.txt_1);
                final TextView txt_2 = (TextView) dialog.findViewById(R.id.txt_2);
                TextView close = (TextView) dialog.findViewById(R.id.close);
                TextView done = (TextView) dialog.findViewById(R.id.done);
                yearText = (TextView) dialog.findViewById(R.id.prevYearSelection);
                subjectText = (TextView) dialog.findViewById(R.id.prevSubjectSelection);

                ll_year.setOnClickListener(new View.OnClickListener() {

                    final QuestionViewModel questionViewModel = ViewModelProviders.of(StudyModeActivity.this).get(QuestionViewModel.class);

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View view) {
                        // Every click registers one observer, which opens one picker.
                        subscribeUiYears(questionViewModel.getAllDistinctYears());
                    }
                });

                ll_subject.setOnClickListener(new View.OnClickListener() {

                    final QuestionViewModel questionViewModel = ViewModelProviders.of(StudyModeActivity.this).get(QuestionViewModel.class);

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View view) {
                        // If no year has been picked since the dialog opened, selectedYear is ""
                        // and the subject query is made with "".
                        subscribeUiSubjects(questionViewModel.getSubjectFromYear(selectedYear));
                    }
                });

                final ImageView img_1 = (ImageView) dialog.findViewById(R.id.img_1);
                final ImageView img_2 = (ImageView) dialog.findViewById(R.id.img_2);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes no extras and leaves the dialog open. The only record of the
                        // choice is the preference values written by the pickers.
                        startActivity(new Intent(StudyModeActivity.this, StudyModeActivity2.class));
                    }
                });

                ll_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Subject mode: the first tab is highlighted and the subject row is shown.
                        ll_1.setBackgroundColor(getResources().getColor(R.color.blue));
                        ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                        img_1.setBackground(getResources().getDrawable(R.drawable.subject_active));
                        img_2.setBackground(getResources().getDrawable(R.drawable.question));
                        ll_subject.setVisibility(View.VISIBLE);
                    }
                });

                ll_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Second mode: the subject row is hidden, but a subject already written to
                        // the preferences stays there.
                        ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                        ll_2.setBackgroundColor(getResources().getColor(R.color.blue));
                        txt_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        img_1.setBackground(getResources().getDrawable(R.drawable.subject));
                        img_2.setBackground(getResources().getDrawable(R.drawable.question_active));
                        ll_subject.setVisibility(View.GONE);

                    }
                });

                dialog.show();

            }
        });

    }


    /**
     * Each emission rebuilds the layout manager and a new bookmark map, then swaps in a new
     * AdapterStudyMode. A null list is ignored.
     */
    private void subscribeUi(LiveData<List<QuestionEntity>> liveDataArgs) {

        liveDataArgs.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable final List<QuestionEntity> jsonYearList) {
                if (jsonYearList != null) {

                    // Two grid columns.
                    final GridLayoutManager layoutManager = new GridLayoutManager(StudyModeActivity.this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    final BookmarkViewModel bookmarkViewModel = ViewModelProviders.of(StudyModeActivity.this).get(BookmarkViewModel.class);

                    // Maps each year to its bookmark count. The worker thread fills it, and the UI
                    // thread reads it only after runOnUiThread, once every count is in.
                    final Map<String,Integer> bookMarkYearMap = new HashMap<>();
                    // Bookmark counts are read off the main thread, then the adapter is set on it
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Makes one getBookmarkedCount call per list entry. For example, years
                            // 2019 and 2018 give two lookups and a map with those two keys. A
                            // repeated year overwrites its own key.
                            for (int i =0;i<jsonYearList.size();i++){
                                String year = jsonYearList.get(i).getYear();
                                bookMarkYearMap.put(year,  bookmarkViewModel.getBookmarkedCount(year));
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter = new AdapterStudyMode(StudyModeActivity.this, jsonYearList, bookMarkYearMap);
                                    recyclerView.setAdapter(adapter);
                                }
                            });

                        }
                    });

                }
            }
        });
    }

    /**
     * Opens a list picker of years the first time the query delivers a non-null list. A null
     * result keeps the observer waiting.
     */
    @SuppressLint("WrongConstant")
    private void subscribeUiYears(LiveData<List<QuestionEntity>> liveData) {
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> chaptersList) {
                if (chaptersList != null) {
                    // One picker per tap: the observer goes once it has shown it.
                    liveData.removeObserver(this);
                    List<String> topics = new ArrayList<>();

                    Log.d("Topics size",Integer.toString(chaptersList.size()));

                    for (QuestionEntity entity : chaptersList) {
                        topics.add(entity.getYear());
                    }

                    final ArrayAdapter<String> adapter = new ArrayAdapter<>(StudyModeActivity.this,
                            android.R.layout.simple_list_item_1, topics);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(StudyModeActivity.this);

                    builder.setAdapter(adapter, (dialog, which) -> {
                        // The pick goes to three places: the field the subject query reads, the
                        // dialog's year label and the stored preference.
                        selectedYear = adapter.getItem(which);
                        yearText.setText(selectedYear);
                        Log.d("TopicName", selectedYear);
                        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, adapter.getItem(which));
                        MyApplication.editor.commit();
                    });

                    builder.show();

                }
            }
        });
    }

    /**
     * Works the same way as the year picker, but for the subjects of selectedYear. The chosen
     * subject goes only to the label and the preferences, never to a field.
     */
    @SuppressLint("WrongConstant")
    private void subscribeUiSubjects(LiveData<List<QuestionEntity>> liveData) {
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> subjectsList) {
                if (subjectsList != null) {
                    liveData.removeObserver(this);
                    final List<String> topics = new ArrayList<>();

                    Log.d("Topics size",Integer.toString(subjectsList.size()));

                    for (QuestionEntity entity : subjectsList) {
                        topics.add(entity.getSubject_name());
                    }

                    final ArrayAdapter<String> adapter = new ArrayAdapter<>(StudyModeActivity.this,
                            android.R.layout.simple_list_item_1, topics);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(StudyModeActivity.this);

                    builder.setAdapter(adapter, (dialog, which) -> {
                        subjectText.setText(adapter.getItem(which));
                        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, adapter.getItem(which));
                        MyApplication.editor.commit();
                    });

                    builder.show();

                }
            }
        });
    }

    /**
     * Subscribes again, so the bookmark counts are read once more each time the user comes back to
     * this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        QuestionViewModel questionViewModel = ViewModelProviders.of(this).get(QuestionViewModel.class);
        subscribeUi(questionViewModel.getAllDistinctYears());
    }
}
