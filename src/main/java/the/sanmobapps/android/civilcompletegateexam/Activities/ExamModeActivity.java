/*
 * Shows the distinct exam years in a two-column grid and opens a filter dialog for picking a year
 * and a subject from QuestionViewModel. onCreate and every opening of the dialog clear the two
 * selections kept in shared preferences through MyApplication.editor. The pickers write each
 * choice back there, and the chosen year is also kept in selectedYear for the subject lookup.
 * subscribeUi keeps observing for the life of the activity, while subscribeUiYears and
 * subscribeUiSubjects each take one non-null list and show one picker. "Done" starts
 * ExamModeActivity2 with no extras, and the selections stay in the preferences.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterExamMode;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.QuestionViewModel;

public class ExamModeActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdapterExamMode adapter;
    ImageView filter;
    TextView yearText, subjectText;
    /**
     * Year chosen in the open dialog. Filled only by the year picker, read by the subject lookup,
     * and reset whenever the dialog opens.
     */
    String selectedYear = "";
    String selectedSubjectName = "";
    List yearList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_mode);

        // Both selection keys start empty on every creation. commit writes synchronously, so each
        // value is stored before the next line runs.
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
        MyApplication.editor.commit();
        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
        MyApplication.editor.commit();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        filter = (ImageView) findViewById(R.id.filter);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);

        // ViewModelProviders.of(this) gives the same instance for this activity, so the listeners
        // created inside the dialog share this ViewModel and its data.
        final QuestionViewModel viewModel = ViewModelProviders.of(this).get(QuestionViewModel.class);
        // The grid is filled from the distinct-years query, so each cell is one year's entity.
        subscribeUi(viewModel.getAllDistinctYears());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared again on each opening, so the stored values and the year the subjects
                // are looked up by match the new dialog, whose year and subject fields start
                // unpicked.
                selectedYear = "";
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
                MyApplication.editor.commit();
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
                MyApplication.editor.commit();

                // A bare dialog with a transparent background and no title. requestWindowFeature
                // has to come before setContentView, because Android rejects window features once
                // content has been added.
                final Dialog dialog = new Dialog(ExamModeActivity.this,android.R.style.Theme_Dialog);
                // Setting dialogview
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_box_1);
                dialog.setCanceledOnTouchOutside(true);

                LinearLayout ll_1 = (LinearLayout) dialog.findViewById(R.id.ll_1);
                LinearLayout ll_2 = (LinearLayout) dialog.findViewById(R.id.ll_2);
                LinearLayout ll_subject = (LinearLayout) dialog.findViewById(R.id.prevSubjectSelectionLayout);
                LinearLayout yearLayout = (LinearLayout) dialog.findViewById(R.id.prevYearSelectionLayout);
                TextView txt_1 = (TextView) dialog.findViewById(R.id.txt_1);
                TextView txt_2 = (TextView) dialog.findViewById(R.id.txt_2);
                TextView close = (TextView) dialog.findViewById(R.id.close);
                TextView done = (TextView) dialog.findViewById(R.id.done);
                // Kept in fields rather than locals so the picker callbacks, which run later,
                // write into the dialog currently open. Each opening replaces them with the new
                // dialog's views.
                yearText = dialog.findViewById(R.id.prevYearSelection);
                subjectText = dialog.findViewById(R.id.prevSubjectSelection);

                yearLayout.setOnClickListener(new View.OnClickListener() {
                    // A field initializer, so one lookup runs each time the dialog opens and
                    // builds this listener.
                    final QuestionViewModel questionViewModel = ViewModelProviders.of(ExamModeActivity.this).get(QuestionViewModel.class);
                    @Override
                    public void onClick(View v) {
                        // Each tap registers an observer on the returned LiveData, which shows
                        // one picker.
                        subscribeUiYears(questionViewModel.getAllDistinctYears());

                    }
                });

                ll_subject.setOnClickListener(new View.OnClickListener() {
                    final QuestionViewModel questionViewModel = ViewModelProviders.of(ExamModeActivity.this).get(QuestionViewModel.class);
                    @Override
                    public void onClick(View v) {
                        // Reads selectedYear when tapped. If no year has been picked since the
                        // dialog opened, the lookup gets the empty string set at the start of this
                        // listener.
                        subscribeUiSubjects(questionViewModel.getSubjectFromYear(selectedYear));
                    }
                });

                ImageView img_1 = (ImageView) dialog.findViewById(R.id.img_1);
                ImageView img_2 = (ImageView) dialog.findViewById(R.id.img_2);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling leaves any year or subject already committed to the
                        // preferences in place.
                        dialog.cancel();
                    }
                });
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed here. The next activity gets no extras, so
                        // the choices reach it only through what the pickers stored.
                        startActivity(new Intent(ExamModeActivity.this,ExamModeActivity2.class));
                    }
                });

                // Subject mode: show the subject selection
                ll_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This listener and the ll_2 listener are mirror images, so whichever tab
                        // was tapped last is the one drawn in blue with white text and the active
                        // icon.
                        ll_1.setBackgroundColor(getResources().getColor(R.color.blue));
                        ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white) );
                        txt_2.setTextColor(getResources().getColor(R.color.colorPrimary) );
                        img_1.setBackground(getResources().getDrawable(R.drawable.subject_active));
                        img_2.setBackground(getResources().getDrawable(R.drawable.question));
                        ll_subject.setVisibility(View.VISIBLE);
                    }
                });

                ll_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                        ll_2.setBackgroundColor(getResources().getColor(R.color.blue));
                        txt_1.setTextColor(getResources().getColor(R.color.colorPrimary) );
                        txt_2.setTextColor(getResources().getColor(R.color.white) );
                        img_1.setBackground(getResources().getDrawable(R.drawable.subject));
                        img_2.setBackground(getResources().getDrawable(R.drawable.question_active));
                        // Hiding the subject row does not clear a subject picked earlier, so that
                        // subject stays in the preferences and in subjectText.
                        ll_subject.setVisibility(View.GONE);
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Unlike the two picker helpers, this observer stays registered while the activity lives. Each
     * non-null list builds a new layout manager and adapter, so an update replaces the whole grid.
     * A null list is skipped and the previous grid stays. For example, five years give three rows
     * at span 2, with the last row holding one cell.
     */
    private void subscribeUi(final LiveData<List<QuestionEntity>> liveData) {
        // Update the list when the data changes
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> myQuestions) {

                if (myQuestions != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(ExamModeActivity.this,2));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new AdapterExamMode(ExamModeActivity.this,myQuestions);
                    recyclerView.setAdapter(adapter);
                }

            }
        });
    }

    /**
     * Turns the first non-null year list into a one-shot chooser dialog. The entry a user taps
     * becomes the selected year in selectedYear, on the dialog text and in the preferences.
     */
    private void subscribeUiYears(final LiveData<List<QuestionEntity>> liveData) {
        // Update the list when the data changes
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> myQuestions) {

                if (myQuestions != null) {
                    // One picker per tap: the observer goes once it has shown it.
                    liveData.removeObserver(this);
                    // One entry per entity, in list order. Repeated years would appear twice, so
                    // distinct rows depend on the query feeding this.
                    List<String> topics = new ArrayList<String>();
                    Log.d("Topics size", Integer.toString(myQuestions.size()));
                    for (QuestionEntity topic: myQuestions) {
                        topics.add(topic.getYear());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(ExamModeActivity.this,
                            android.R.layout.simple_list_item_1,
                            topics);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ExamModeActivity.this);
                    // which is the tapped row's position, and it matches the index in topics and
                    // in myQuestions.
                    builder.setAdapter(adapter, (dialog, which) -> {
                        String item = adapter.getItem(which);
                        // Choosing a new year does not reset the subject already shown or stored,
                        // even though the subject list was looked up by the earlier year.
                        selectedYear = item;
                        yearText.setText(selectedYear);
                        Log.d("TopicName",selectedYear);
                        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, adapter.getItem(which));
                        MyApplication.editor.commit();
                    });
                    builder.show();
                }

            }
        });
    }

    /**
     * Same one-shot shape as subscribeUiYears but over subject names. For example, a query result
     * of three entities gives a three-row chooser, and the tapped name goes to subjectText and the
     * preferences; selectedYear is left alone.
     */
    private void subscribeUiSubjects(final LiveData<List<QuestionEntity>> liveData) {
        // Update the list when the data changes
        liveData.observe(this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(@Nullable List<QuestionEntity> myQuestions) {

                if (myQuestions != null) {
                    // Removed on the first non-null list, so a later change to the query result
                    // cannot pop up another chooser for the same tap.
                    liveData.removeObserver(this);
                    List<String> topics = new ArrayList<String>();
                    Log.d("Topics size", Integer.toString(myQuestions.size()));
                    for (QuestionEntity topic: myQuestions) {
                        topics.add(topic.getSubject_name());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(ExamModeActivity.this,
                            android.R.layout.simple_list_item_1,
                            topics);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ExamModeActivity.this);
                    builder.setAdapter(adapter, (dialog, which) -> {
                        String item = adapter.getItem(which);
                        subjectText.setText(item);
                        MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, adapter.getItem(which));
                        MyApplication.editor.commit();
                    });
                    builder.show();
                }

            }
        });
    }
}
