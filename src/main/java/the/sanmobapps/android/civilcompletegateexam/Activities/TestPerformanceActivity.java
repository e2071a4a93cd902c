/*
 * Shows the result of one test session, lets the user open its questions, and lets them share a
 * screenshot. onCreate reads the session id from the launching intent. It then subscribes two
 * LiveData streams from ResultViewModel. The summary stream fills the score texts and three
 * progress bars and records the exam type. The question stream rebuilds the list, and the exam
 * type current at tap time decides which activity an item tap opens. Sharing runs as a chain:
 * write permission, screenshot save, read permission, then a send intent carrying a FileProvider
 * URI.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import the.sanmobapps.android.civilcompletegateexam.Adapters.AdapterWeaknessArea;
import the.sanmobapps.android.civilcompletegateexam.Adapters.RecyclerItemClickListener;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.ResultEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.ResultViewModel;

public class TestPerformanceActivity extends AppCompatActivity {
    ResultViewModel resultViewModel = null;
    RecyclerView recyclerView;
    /**
     * Copy of the latest question emission; the item-tap listener indexes into it, so its
     * positions match the adapter built from the same list.
     */
    List<MockTestEntity> list;
    TextView score_1,score_2,total_1,total_2,score,score_percentage,correctView,incorrectView,unattemptedView;
    ProgressBar progressCorrect,progressIncorrect,progressUnattempted;
    /**
     * Counts are parsed from the first summary row and stay 0 while the session has no row, so the
     * screen then shows zeros.
     */
    int total=0;
    int correct =0;
    int incorrect=0;
    int skip = 0;
    /**
     * Exam type of the first summary row, read when an item is tapped to pick the destination
     * activity; it is the empty string until a row arrives.
     */
    String examType = "";
    ImageView share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_performance);
        // Session key used by both ViewModel queries below and logged on the next line.
        String session_id = getIntent().getStringExtra(ConstDeclaration.TEST_SESSION_ID);
        Log.d("TEST_SESSION_ID",session_id);
        share = findViewById(R.id.share);
        recyclerView = findViewById(R.id.recyclerView);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Write permission is checked on each tap and only a grant continues to the
                // screenshot; a denial or a rationale request ends the flow with nothing shown.
                Dexter.withActivity(TestPerformanceActivity.this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        takeScreenshot();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

                    }
                }).check();

            }

        });
        // The ViewModel is scoped to this activity, so its data outlives configuration changes,
        // and both observers below are tied to this activity's lifecycle.
        resultViewModel = ViewModelProviders.of(this).get(ResultViewModel.class);
        subscribeUi(resultViewModel.getResultBySession(session_id));
        subscribeUiMockTest(resultViewModel.getResultQuestions(session_id));
    }
    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, the mock test list is started with
        // CLEAR_TOP, so if it is already in the back stack the activities above it are removed.
        super.onBackPressed();
        Intent intent = new Intent(TestPerformanceActivity.this,MockTestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    private void subscribeUi(LiveData<List<ResultEntity>> liveData) {

        liveData.observe(this, new Observer<List<ResultEntity>>() {
            @Override
            public void onChanged(@Nullable List<ResultEntity> resultEntities) {
                // An empty emission leaves the exam type from any earlier emission in place.
                if(resultEntities.size()>0){
                    examType = resultEntities.get(0).getExamType();
                }

                // Views are looked up again on every emission; each lookup returns the same view,
                // so a repeated emission only rewrites texts and bars.
                progressCorrect = findViewById(R.id.progressCorrect);
                progressIncorrect = findViewById(R.id.progressIncorrect);
                progressUnattempted = findViewById(R.id.progressUnattempted);

                correctView = findViewById(R.id.correct);
                incorrectView = findViewById(R.id.incorrect);
                unattemptedView = findViewById(R.id.unattempted);
                score_1 = findViewById(R.id.score_1);
                score_2 = findViewById(R.id.score_2);
                total_1 = findViewById(R.id.total_1);
                total_2 = findViewById(R.id.total_2);
                score = findViewById(R.id.score);
                score_percentage = findViewById(R.id.score_percentage);

                RelativeLayout back = findViewById(R.id.back);
                // The header back control goes through onBackPressed, so it also relaunches the
                // mock test list.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                Log.d("TEST_SESSION_ID", Integer.toString(resultEntities.size()));
                if(resultEntities.size()>0){
                    // The summary keeps counts as strings; a non-numeric value makes parseInt
                    // throw NumberFormatException inside the observer.
                    total = Integer.parseInt(resultEntities.get(0).getTotalQuestions());
                    correct = Integer.parseInt(resultEntities.get(0).getNumberOfCorrectAnswers());
                    incorrect = Integer.parseInt(resultEntities.get(0).getNumberOfWrongAswers());
                    skip = Integer.parseInt(resultEntities.get(0).getNumberOfNotAnswered());
                }
                correctView.setText("Correct(" + Integer.toString(correct) + ")");
                incorrectView.setText("Incorrect(" + Integer.toString(incorrect) + ")");
                unattemptedView.setText("Unattempted(" + Integer.toString(skip) + ")");
                total_1.setText("out of "+Integer.toString(total));
                total_2.setText("out of "+Integer.toString(total));
                score_1.setText(Integer.toString(correct));
                score_2.setText(Integer.toString(correct));
                score.setText(Integer.toString(correct)+" / "+Integer.toString(total));
                // The cast avoids integer division: 7 correct of 10 gives 0.7, shown as "70 %".
                // When both counts are 0 the quotient is NaN and Math.round gives 0, so the text
                // reads "0 %".
                double ansPercent = (double) correct/total;
                score_percentage.setText(Math.round(ansPercent*100)+" %");
                // All three bars use the total as their scale, and their progress is cumulative:
                // 10 questions with 6 right and 3 wrong give 6, 9 and 10, so bars drawn over one
                // another read as stacked segments.
                progressCorrect.setMax(total);
                progressIncorrect.setMax(total);
                progressUnattempted.setMax(total);
                progressCorrect.setProgress(correct);
                progressIncorrect.setProgress(correct+incorrect);
                progressUnattempted.setProgress(total);
            }
        });
    }
    private void subscribeUiMockTest(LiveData<List<MockTestEntity>> liveData) {

        liveData.observe(this, new Observer<List<MockTestEntity>>() {
            @Override
            public void onChanged(@Nullable final List<MockTestEntity> jsonMockTestEntity) {
                // Each emission is copied into a new list that backs a new adapter.
                list = new ArrayList<>();
                for(int i=0;i<jsonMockTestEntity.size();i++){
                    list.add(jsonMockTestEntity.get(i));
                }
                // The layout manager, animator and adapter are all replaced on every emission, so
                // the list is rebuilt from scratch.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TestPerformanceActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                AdapterWeaknessArea adapter = new AdapterWeaknessArea(TestPerformanceActivity.this,list);
                // One listener serves every emission: it is added with the first adapter and reads
                // the latest list.
                if (recyclerView.getAdapter() == null)
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(TestPerformanceActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position){
                        Intent intent;
                        // Mock-type sessions open in the test activity and any other type opens in
                        // the exam mode activity; case is ignored in the match.
                        if(examType.compareToIgnoreCase(ConstDeclaration.EXAM_TYPE_MOCK) == 0) {
                            intent = new Intent(TestPerformanceActivity.this, TestActivity.class);
                        } else {
                            intent = new Intent(TestPerformanceActivity.this, ExamModeActivity2.class);
                        }
                        // The tapped row's own session and its index are passed so that the target
                        // can open at that question.
                        intent.putExtra(ConstDeclaration.TEST_SESSION_ID, list.get(position).getSession());
                        intent.putExtra(ConstDeclaration.QUESTION_POSITION_FROM_INTENT,position);
                        startActivity(intent);
                    }
                    @Override
                    public void onLongItemClick(View view, int i) {
                    }
                }));
                // The adapter is set only after the null check above, so only the first emission
                // adds the touch listener.
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void takeScreenshot() {
        // Captures the activity's content view (the window minus its decor) and saves it to a
        // file. The saved path is shared only after the read permission check.
        PixelShot.of(getWindow().getDecorView().findViewById(android.R.id.content)).setResultListener(new PixelShot.PixelShotListener() {
            @Override
            public void onPixelShotSuccess(final String pathImage) {
                // Read permission is checked as a second step before sharing; a failed save or a
                // denial ends the flow silently.
                Dexter.withActivity(TestPerformanceActivity.this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                                shareScreenshot(pathImage);
                            }
                            @Override public void onPermissionDenied(PermissionDeniedResponse response) { }
                            @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) { }
                        }).check();
            }

            @Override
            public void onPixelShotFailed() {

            }
        }).save();
    }
    private void shareScreenshot(String path) {
        Log.d("ffff",path);
        File imageFile = new File(path);
        // The path is turned into a content URI under the app's FileProvider authority;
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authority),
                imageFile);
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType("image/*");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);

        // The send intent has a generic image type and is started directly, so the system resolves
        // or asks for the receiving app.
        startActivity(intentShareFile);
    }
}
