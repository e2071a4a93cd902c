/*
 * Runs one timed test, either as a new attempt drawn at random from a subject and topic or as a
 * review of a saved session named by the intent. onCreate picks the question source, and an
 * observer turns the loaded rows into MockTestEntity entries plus two parallel header lists.
 * performOperatsions then binds the views and hands control to questionModeOperation or
 * mockModeOperation. Every handler acts on the entry at pos, so pos, list2, headerType and
 * mockTestEntityList are shared state that displayQuestion and updateHeader keep in step. On
 * submit, AgentAsyncTask scores the question on screen, saves all entries and one result row, and
 * opens TestPerformanceActivity.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

public class TestActivity extends AppCompatActivity {

    /**
     * recyclerView is the horizontal strip of question headers; recyclerView2 receives a fixed
     * five-row list in a new attempt.
     */
    RecyclerView recyclerView,recyclerView2;
    /**
     * list holds the header labels "1".."n" and list2 the status of each question at the same
     * index; both are rebuilt by the observers, and list2 is rewritten through updateHeader.
     */
    List list,list2;
    /**
     * Fixed five-item lists for recyclerView2, filled in questionModeOperation.
     */
    List list11,list22;
    AdapterQuestionsHeader adapter;
    RecyclerView.LayoutManager mLayoutManager;
    RelativeLayout back_btn,next_btn;
    ImageView exam_help,nock;
    TextView mark_review,submit,clear_response;
    CardView card_que;
    ImageView radio_1,radio_2,radio_3,radio_4;
    LinearLayout radio_ll_1,radio_ll_2,radio_ll_3,radio_ll_4,radios_layout,inputAnswer_Layout;
    /**
     * Per-question countdown built in performOperatsions and restarted by displayQuestion.
     */
    CountDownTimer countDownTimer;
    EditText inputAnswerView;

    TextView time_test;
    /**
     * Index of the question on screen into mockTestEntityList, list and list2; every handler reads
     * and writes the entry at pos, so it must be set before displayQuestion or updateHeader runs.
     */
    int pos = 0;
    /**
     * Tracks whether the help card is shown; exam_help flips it.
     */
    boolean popuup = false;
    String subjectName = "";
    String topicName = "";
    WebView webview;
    FileDecryptor decryptObj = null;
    QuestionViewModel questionViewModel = null;
    /**
     * In a new attempt this is the number of questions chosen in settings; in a review it is
     * replaced by the number of stored entries.
     */
    int maxQuestions = 0;
    /**
     * Size of the loaded pool before any draw; it stays 0 in a review.
     */
    int maxQuestionsInTopic = 0;
    /**
     * Session id stamped on every entry and on the result row: random for a new attempt, equal to
     * sessionID in a review.
     */
    String mockSessionID = "";
    int questionToBeDisplayed = 0;
    /**
     * Null means a new attempt, otherwise a review of that stored session; many branches below
     * test this.
     */
    String sessionID = null;
    /**
     * One entry per question in display order; entries are changed in place and saved together on
     * submit.
     */
    List<MockTestEntity> mockTestEntityList;

    /**
     * Typed answer, captured by the Done key or read on demand by getEnteredText.
     */
    String mEnteredStr = "";
    TextView testSubjectTtile;
    /**
     * Counts question displays up to 4 before the strip starts scrolling.
     */
    int scrollBarCounter = 0;
    /**
     * The status last written through updateHeader, which after displayQuestion is the status of
     * the question at pos; handlers read it through getUpdatedHeader to choose the next status.
     */
    String headerType = "";

    /**
     * Reads the selected subject, topic and question count, then starts observing either a
     * question pool or a stored session; the rest of the setup waits for the observer's data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_test );
        mockTestEntityList = new ArrayList<>();
        subjectName = MyApplication.sharedPreferences.getString( ConstDeclaration.SELECTED_SUBJECT_NAME, "None" );
        topicName = MyApplication.sharedPreferences.getString( ConstDeclaration.SELECTED_TOPIC_NAME, "None" );
        String numSel = MyApplication.sharedPreferences.getString( ConstDeclaration.SELECTED_NUM_QUESTIONS, "None" );
        maxQuestions = ConstDeclaration.getNumSelMockQuestions(numSel);
        // check if the request is for question paper or for Mocktest
        questionViewModel = ViewModelProviders.of( this ).get( QuestionViewModel.class );
        // The view model gets the subject and topic before any query is made.
        questionViewModel.setSubjectTopic( subjectName, topicName );
        // No session extra gives null, which selects a new attempt.
        sessionID = getIntent().getStringExtra(ConstDeclaration.TEST_SESSION_ID);
        // The fallback is 1, so a review opened without this extra starts at the second entry.
        questionToBeDisplayed = getIntent().getIntExtra(ConstDeclaration.QUESTION_POSITION_FROM_INTENT,1);
        if (null == sessionID )
        {
            // A fresh random id groups this attempt's entries and its result.
            mockSessionID = Utilities.random();
            // this is a regular mocktest with questions from subject/topic
            if (subjectName.compareToIgnoreCase( "Previous Papers") == 0)
            {
                // For previous papers the topic name is the argument passed to the query.
                subscribeUi(questionViewModel.getAllPreviousYearsBySubject( topicName ));
            }
            else {
                subscribeUi(questionViewModel.getQuestionsFromSubjectTopics( subjectName, topicName ));
            }


        }
        else {
            // A review reuses the stored session id, so a submit would use that id again.
            mockSessionID = sessionID;
            //this is a mock test from session
            subscribeUiMockTest(questionViewModel.getQuestionsFromMockSession(sessionID));
        }


    }

    /**
     * Builds a new attempt from the loaded pool by drawing min(pool size, maxQuestions) rows
     * without replacement. With 12 rows and maxQuestions 5, loopWindow is 5 and generateRandomNum
     * receives 12, 11, 10, 9 and 8 in turn, matching the pool size left after each removal. The
     * observer is bound to this activity's lifecycle.
     */
    private void subscribeUi(LiveData<List<QuestionEntity>> data) {
        data.observe( this, new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(List<QuestionEntity> questionEntities) {
                if (questionEntities!= null)
                {
                    list = new ArrayList(  );
                    list2 = new ArrayList(  );
                    // Kept as the pool size before any removal; incrementQuestionNumber takes the
                    // smaller of this and maxQuestions as the question count.
                    maxQuestionsInTopic = questionEntities.size();
                    int loopWindow = maxQuestionsInTopic;
                    if( maxQuestionsInTopic > maxQuestions )
                    {
                        loopWindow = maxQuestions;
                    }
                    for (int i=0 ; i< loopWindow;i++)
                    {
                        list.add( Integer.toString( i+1 ) );
                        list2.add( "e" );

                        Log.d( "maxQuestionsInTopic" , Integer.toString( maxQuestionsInTopic-i) );
                        int rand = Utilities.generateRandomNum( maxQuestionsInTopic-i );
                        MockTestEntity entity = new MockTestEntity();
                        // Each entry starts not answered, with a NOT_ANSWERED result and
                        // NOT_VISITED status, so getResults counts it as not answered until it is
                        // scored.
                        entity.setGivenAnswer( ConstDeclaration.NOT_ANSWERED);
                        entity.setQuestionResult( ConstDeclaration.NOT_ANSWERED);
                        entity.setQuestionNumber( Integer.toString( i+1 ) );
                        entity.setSession( mockSessionID );
                        // Answer, type and paper are copied from the row at rand, which is why the
                        // removal has to come after these reads.
                        entity.setCorrectAnswer( questionEntities.get( rand ).getCorrectAnswer() );
                        // Each entry gets its own random question session, while the session id is
                        // shared by all entries.
                        entity.setQuestionSession( Utilities.random() );
                        entity.setQuestionStatus( ConstDeclaration.NOT_VISITED );
                        entity.setQuestionType( questionEntities.get( rand ).getQuestionType() );
                        entity.setQuestionPaper( questionEntities.get( rand ).getQuestionPaper()  );
                        entity.setSubject_name( subjectName );
                        entity.setTopic_name( topicName );
                        mockTestEntityList.add( entity );
                        // The drawn question leaves the pool, so no question comes twice.
                        questionEntities.remove( rand );

                    }
                    // The first display reads mockTestEntityList.get(pos), so the screen is set up
                    // only after the entries exist.
                    performOperatsions();
                }
            }
        } );
    }

    /**
     * Replays a stored session: entries are taken as saved, and list2 takes their stored statuses,
     * so the header strip shows each question as it was left.
     */
    private void subscribeUiMockTest(LiveData<List<MockTestEntity>> data) {
        data.observe( this, new Observer<List<MockTestEntity>>() {
            @Override
            public void onChanged(List<MockTestEntity> mockTestEntities) {
                if (mockTestEntities != null)
                {
                    list = new ArrayList(  );
                    list2 = new ArrayList(  );
                    // The stored entry count replaces the value read from settings.
                    maxQuestions = mockTestEntities.size();
                    for (int i=0 ; i< maxQuestions ;i++)
                    {
                        list.add( Integer.toString( i+1 ) );
                        list2.add( mockTestEntities.get( i ).getQuestionStatus() );
                        mockTestEntityList.add( mockTestEntities.get( i ) );
                    }
                    performOperatsions();
                }
            }
        } );
    }
    /**
     * Binds the views, builds the timer and the header strip, then branches on sessionID. It needs
     * mockTestEntityList filled, because both branches display an entry at once.
     */
    private void performOperatsions()
    {
        recyclerView = (RecyclerView) findViewById( R.id.recyclerView );
        recyclerView2 = (RecyclerView)findViewById( R.id.recyclerView2 );
        back_btn = (RelativeLayout) findViewById( R.id.back_btn );
        next_btn = (RelativeLayout) findViewById( R.id.next_btn );
        exam_help = (ImageView) findViewById( R.id.exam_help );
        card_que = (CardView) findViewById( R.id.card_que );
        nock = (ImageView) findViewById( R.id.nock );
        time_test = (TextView) findViewById( R.id.time_test );
        mark_review = (TextView) findViewById( R.id.mark_review );
        radio_ll_1 = (LinearLayout) findViewById( R.id.radio_ll_1 );
        radio_ll_2 = (LinearLayout) findViewById( R.id.radio_ll_2 );
        radio_ll_3 = (LinearLayout) findViewById( R.id.radio_ll_3 );
        radio_ll_4 = (LinearLayout) findViewById( R.id.radio_ll_4 );
        radios_layout = (LinearLayout) findViewById( R.id.radios );
        inputAnswer_Layout = (LinearLayout) findViewById( R.id.inputAnswer_layout);
        inputAnswerView = (EditText) findViewById( R.id.inputAnswer);
        radio_1 = (ImageView) findViewById( R.id.radio_1 );
        radio_2 = (ImageView) findViewById( R.id.radio_2 );
        radio_3 = (ImageView) findViewById( R.id.radio_3 );
        radio_4 = (ImageView) findViewById( R.id.radio_4 );
        testSubjectTtile = (TextView) findViewById( R.id.title );
        testSubjectTtile.setText( topicName );
        submit = (TextView) findViewById( R.id.submit );
        clear_response = (TextView) findViewById( R.id.clear_response );
        RelativeLayout back_btn_header = (RelativeLayout) findViewById(R.id.back);


        // 2*60*1000 is 120000 ms, ticking every 1000 ms. onFinish is empty, so reaching zero only
        // stops the ticks.
        countDownTimer = new CountDownTimer( 2*60*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Example: 65000 ms left gives minutes 1 and seconds 65 − 60 = 5; "5" has one
                // character, so the text reads "1 : 05".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(minutes);
                String szSec = String.valueOf(seconds);
                if (szSec.length() == 1) {
                    //add 0 in front
                    time_test.setText(  minutes + " : 0" + seconds);

                } else {
                    time_test.setText(  minutes + " : " + seconds);
                }
            }

            public void onFinish() {
            }
        };
        // The header back button goes through onBackPressed, so it also cancels the countdown.
        back_btn_header.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } );
        // All four radios start unselected until a question is displayed.
        radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );


        // The help card starts hidden, matching popuup's initial false.
        nock.setVisibility(View.GONE);
        card_que.setVisibility( View.GONE );
        recyclerView.setVisibility( View.VISIBLE );


        list11 = new ArrayList(  );
        list22 = new ArrayList(  );

        mLayoutManager = new LinearLayoutManager( TestActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager( mLayoutManager );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );

        // The adapter reads list and list2; updateHeader edits list2 and then asks the adapter to
        // refresh.
        adapter = new AdapterQuestionsHeader(TestActivity.this, list,list2);
        // A header tap first marks a question that was only being viewed as visited-not-answered
        // and scores an answer chosen on it. Passing reset false keeps the target's given answer
        // and shows it. The first listener to take a tap keeps it, so a review adds only its own,
        // in mockModeOperation.
        if (sessionID == null)
        recyclerView.addOnItemTouchListener( new RecyclerItemClickListener( TestActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d( "recycleview2", "clicked " + position );
                if (getUpdatedHeader().compareToIgnoreCase( ConstDeclaration.ANSWERING)==0){
                    updateHeader(  ConstDeclaration.VISITED_NOT_ANSWERED);
                }
                // setQuestionResult scores the entry at pos, so it must run before pos moves to
                // the tapped question.
                setQuestionResult(mockTestEntityList.get( pos ));
                pos = position;
                displayQuestion(mockTestEntityList.get(pos),  false );

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        } )  );

        // In a review, mockModeOperation replaces this layout manager and adapter.
        recyclerView.setAdapter( adapter );

        Log.d( "TestActivty SubjectName", subjectName );
        Log.d( "TestActivty topic", topicName );
        webview = (WebView) findViewById( R.id.web_view );
        // One decryptor serves every later displayQuestion call.
        decryptObj = new FileDecryptor( this.getBaseContext() );
        if (sessionID !=null)
        {
            mockModeOperation();
        }
        else
        {
            // this is for normal test mode
            questionModeOperation();
        }
    }

    /**
     * Shows the first question with reset true and wires every editing control; a review wires
     * none of them.
     */
    private void questionModeOperation() {
        displayQuestion( mockTestEntityList.get( pos ), true );
        TextView saveNext = (TextView) findViewById( R.id.save_and_next );
        saveNext.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops and the end time is stamped before setTotalTime, which reads
                // the start time that displayQuestion stamped.
                countDownTimer.cancel();
                setEndTime();
                setTotalTime();
                // Type 1 is the input type. Typed text is stored only here, while radio answers
                // were stored on click. An empty field leaves the question not answered.
                if (mockTestEntityList.get( pos).getQuestionType() == 1 ) //if input type
                {
                    // getEnteredText is read twice here; the first call caches the field's text in
                    // mEnteredStr, so both calls return the same string.
                    if (!getEnteredText().isEmpty()) {
                        mockTestEntityList.get( pos ).setGivenAnswer( getEnteredText()  );
                        updateHeader( ConstDeclaration.ANSWERED );
                    }
                }

                // Scoring comes before the move because setQuestionResult works on the entry at
                // pos.
                setQuestionResult(mockTestEntityList.get( pos ));
                // ANSWERING means the question was viewed or cleared without an answer; answered
                // or marked statuses are left as they are.
                if (getUpdatedHeader().compareToIgnoreCase( ConstDeclaration.ANSWERING)==0){
                    updateHeader(  ConstDeclaration.VISITED_NOT_ANSWERED);
                }
                // On the last question pos stays where it is. The same entry is then displayed
                // again with the answer just saved.
                incrementQuestionNumber();
                displayQuestion(mockTestEntityList.get( pos ), false );
            }
        } );


        // Fixed labels and values for the five-row side list.
        list11.add( "1" );
        list11.add( "2" );
        list11.add( "3" );
        list11.add( "4" );
        list11.add( "5" );

        list22.add( "a" );
        list22.add( "b" );
        list22.add( "c" );
        list22.add( "d" );
        list22.add( "e" );

        // Unlike the header strip, this list scrolls vertically.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager( mLayoutManager1 );
        recyclerView2.setItemAnimator( new DefaultItemAnimator() );
        AdapterQuestionsHeader2 adapter2 = new AdapterQuestionsHeader2(this, list11,list22);
        recyclerView2.setAdapter( adapter2 );


        next_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e( "click","click" );
                // This moves the strip one item past the last visible one.
                int lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() ;
                recyclerView.getLayoutManager().scrollToPosition( lastVisibleItem + 1 );

            }
        } );
        back_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e( "click","click" );
                // Scrolls the strip to one item before the first visible one.
                int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() ;
                recyclerView.getLayoutManager().scrollToPosition( firstVisibleItem - 1 );

            }
        } );
        mark_review.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike save and next, marking stamps the end time but does not record a total
                // time.
                countDownTimer.cancel();

                setEndTime();

                //if previous state is answered then we should retain the color
                if ( getUpdatedHeader().compareToIgnoreCase( ConstDeclaration.ANSWERED ) == 0)
                {
                    //change to answered and marked color
                    updateHeader( ConstDeclaration.ANSWERED_AND_MARKED);
                }
                else
                {
                    // Any status other than ANSWERED becomes plain MARKED.
                    updateHeader(  ConstDeclaration.MARKED);
                }
                // For an input question the typed text alone decides the status and overrides the
                // choice above: a question shown as ANSWERED with an empty field ends up MARKED.
                if (mockTestEntityList.get( pos ).getQuestionType() == 1) //if input type
                {
                    if (!getEnteredText().isEmpty()) {
                        mockTestEntityList.get( pos ).setGivenAnswer( getEnteredText());
                        updateHeader( ConstDeclaration.ANSWERED_AND_MARKED );
                    }
                    else
                        updateHeader(  ConstDeclaration.MARKED);
                }
                // The marked question is scored and left in the same order as save and next.
                setQuestionResult(mockTestEntityList.get( pos ));
                incrementQuestionNumber();
                displayQuestion(mockTestEntityList.get( pos ), false );
            }
        } );
        exam_help.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips both views and the flag together.
                if(popuup){
                    nock.setVisibility(View.GONE);
                    card_que.setVisibility( View.GONE );
                    popuup = false;
                }else {
                    nock.setVisibility(View.VISIBLE);
                    card_que.setVisibility( View.VISIBLE );
                    popuup = true;
                }

            }
        } );


        submit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task on each tap; its constructor scores the current question before the
                // background save starts.
                new TestActivity.AgentAsyncTask( TestActivity.this ).execute();
            }
        } );

        clear_response.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every radio is drawn unselected again.
                radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );
                // A cleared question is again being answered. Setting the answer back to
                // NOT_ANSWERED makes setQuestionResult skip scoring it, so no earlier score is kept.
                updateHeader (  ConstDeclaration.ANSWERING);
                mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.NOT_ANSWERED );
                mockTestEntityList.get( pos ).setQuestionResult( ConstDeclaration.NOT_ANSWERED );
            }
        } );

        radio_ll_1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting A lights only this radio and records ANSWER_A. Scoring waits until the
                // question is left, by save and next, marking, a header tap or submit.
                radio_1.setBackground( getResources().getDrawable( R.drawable.active_radio ) );
                radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );
                //since the page is answered lets change the color of the header
                updateHeader( ConstDeclaration.ANSWERED);
                mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.ANSWER_A );
            }
        } );
        radio_ll_2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_2.setBackground( getResources().getDrawable( R.drawable.active_radio ) );
                radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );
                updateHeader (  ConstDeclaration.ANSWERED);
                mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.ANSWER_B );
            }
        } );
        radio_ll_3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_3.setBackground( getResources().getDrawable( R.drawable.active_radio ) );
                radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );
                updateHeader (  ConstDeclaration.ANSWERED);
                mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.ANSWER_C );
            }
        } );
        radio_ll_4.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
                radio_4.setBackground( getResources().getDrawable( R.drawable.active_radio ) );
                updateHeader(ConstDeclaration.ANSWERED);
                mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.ANSWER_D );
            }
        } );
        inputAnswerView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Text is captured on the Done key; returning false leaves the action unconsumed,
                // so the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    mEnteredStr = v.getText().toString();
                }
                return false;
            }
        });
    }

    /**
     * Text captured on the Done key wins. Only when nothing was captured is the field read, and
     * that value is then cached in mEnteredStr until another input question is shown.
     */
    private String getEnteredText() {
        // An empty cache means the field is read, so typed text counts even when Done was never
        // pressed.
        if (mEnteredStr.isEmpty())
        {
            mEnteredStr = inputAnswerView.getText().toString();
        }
        return mEnteredStr;
    }

    /**
     * Review mode: replaces the layout manager and adapter that performOperatsions set and adds a
     * header listener that moves pos and shows the stored answer, with no scoring and no status
     * change.
     */
    private void mockModeOperation() {

        mLayoutManager = new LinearLayoutManager( TestActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager( mLayoutManager );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );

        adapter = new AdapterQuestionsHeader(TestActivity.this, list,list2);
        recyclerView.addOnItemTouchListener( new RecyclerItemClickListener( TestActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d( "recycleview2", "clicked " + position );
                pos = position;
                // Passing false shows the stored answer.
                displayQuestion(mockTestEntityList.get( position ), false );

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        } )  );
        recyclerView.setAdapter( adapter );


        // questionToBeDisplayed comes from the intent and is used as a zero-based index into
        // mockTestEntityList; displayQuestion stamps the row at pos, so pos points at it first.
        pos = questionToBeDisplayed;
        // An index at or beyond the entry count makes get throw IndexOutOfBoundsException.
        displayQuestion(mockTestEntityList.get( questionToBeDisplayed ), false );
    }

    /**
     * Moves pos forward but never past the last question. Example: a pool of 10 with 5 selected
     * gives maxQuest 4; pos 3 becomes 4, and pos 4 stays 4. A negative pos is set to 0.
     */
    private void incrementQuestionNumber() {

        //if user starts with 0th questions and if there are 3 questions, maxQuest-1 will give 2
        // 2 is the maximum question.
        int maxQuest = maxQuestionsInTopic > maxQuestions ? maxQuestions:maxQuestionsInTopic;
        maxQuest = maxQuest - 1;
        if (pos >= maxQuest)
        {
            pos = maxQuest;
        }
        else if (pos < 0)
        {
            pos = 0;
        }
        else {
            pos++;
        }
    }
    private void decrementQuestionNumber() {
        pos --;
    }

    /**
     * Shows entity and stamps the entry at pos; callers pass the entry at pos, so both refer to
     * the same question. In a new attempt it also sets the header status as the last step.
     */
    private void displayQuestion(MockTestEntity entity, boolean reset) {

        if (sessionID == null)
        {
            // Type 1 is the typed-answer question; the other types show the four radios.
            if (entity.getQuestionType() == 1){
                radios_layout.setVisibility( View.GONE );
                inputAnswer_Layout.setVisibility( View.VISIBLE );
                // In a fresh attempt the input box starts empty for every question, and so does
                // the text captured for it.
                inputAnswerView.setText("");
                mEnteredStr = "";
            }
            else
            {
                inputAnswer_Layout.setVisibility( View.GONE );
                radios_layout.setVisibility( View.VISIBLE );
            }

        }
        else
        {
            //for questions from mocktest session
            if (entity.getQuestionType() == 1) { // if input type
                radios_layout.setVisibility( View.GONE );
                inputAnswer_Layout.setVisibility( View.VISIBLE );
                // A review shows the stored answer in the field, and TYPE_NULL keeps the keyboard
                // from editing it.
                inputAnswerView.setText(mockTestEntityList.get( pos ).getGiveAnswer());
                inputAnswerView.setInputType( InputType.TYPE_NULL ); //answer can't be edited when reviewing a session
            }
            else
            {
                inputAnswer_Layout.setVisibility( View.GONE );
                radios_layout.setVisibility( View.VISIBLE );
            }
        }
        // Each display restamps date and time, paper and number; the number is pos+1, so index 0
        // is question "1".
        mockTestEntityList.get( pos ).setDateAnTime( Utilities.getDateAndTime() );
        mockTestEntityList.get( pos ).setQuestoinPaper( entity.getQuestionPaper() );
        mockTestEntityList.get( pos ).setQuestionNumber( Integer.toString( pos+1 ) );

        // With reset true, resetRadioButtons clears all four radios and sets the entry at pos to
        // NOT_ANSWERED with status VISITED_NOT_ANSWERED; only a new attempt's first question asks
        // for it. Otherwise the stored answer is kept and shown.
        if (reset ==true){
            resetRadioButtons();
        }
        else {
            // A radio is lit when the stored answer equals its letter constant.
            String given = mockTestEntityList.get( pos ).getGiveAnswer();
            radio_1.setBackground( getResources().getDrawable( given.equals( ConstDeclaration.ANSWER_A ) ? R.drawable.active_radio : R.drawable.radio ) );
            radio_2.setBackground( getResources().getDrawable( given.equals( ConstDeclaration.ANSWER_B ) ? R.drawable.active_radio : R.drawable.radio ) );
            radio_3.setBackground( getResources().getDrawable( given.equals( ConstDeclaration.ANSWER_C ) ? R.drawable.active_radio : R.drawable.radio ) );
            radio_4.setBackground( getResources().getDrawable( given.equals( ConstDeclaration.ANSWER_D ) ? R.drawable.active_radio : R.drawable.radio ) );
            // In a new attempt this refills the field that was just emptied, so a revisited input
            // question shows its saved text. mEnteredStr stays empty, so getEnteredText then reads
            // that text back from the field.
            if (entity.getQuestionType() == 1 && !given.equals( ConstDeclaration.NOT_ANSWERED ))
                inputAnswerView.setText( given );
        }
        String filePath = "";
        try {
            // An exception from creating the directory or decrypting is only printed, and the
            // WebView still loads whatever filePath holds.
            decryptObj.createDirectory( "mockpapers" );
            Log.d("Filename", entity.getQuestionPaper() );
            filePath = decryptObj.decryptFileFromZip( entity.getQuestionPaper() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        webview.getSettings().setBuiltInZoomControls(true);
        webview.loadUrl(filePath);
        // The countdown restarts for each displayed question, and setStartTime stamps the start on
        // the entry at pos for setTotalTime.
        countDownTimer.start();
        setStartTime();
        // scrollbarcounter delays scrolling until a few questions have been shown
        if (scrollBarCounter == 4)
        {
            // The first four displays only raise scrollBarCounter from 0 to 4; from the fifth
            // display on, every display scrolls the strip one past its last visible item.
            recyclerView.getLayoutManager().scrollToPosition( ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 );
        }
        else
            scrollBarCounter++;

        // This runs last so ANSWERING overrides the VISITED_NOT_ANSWERED that the reset just
        // wrote. An answer or a mark kept from an earlier visit keeps its status.
        String status = mockTestEntityList.get( pos ).getQuestionStatus();
        if (sessionID == null)
            updateHeader(status.equals( ConstDeclaration.ANSWERED ) || status.equals( ConstDeclaration.MARKED )
                    || status.equals( ConstDeclaration.ANSWERED_AND_MARKED ) ? status : ConstDeclaration.ANSWERING);
    }
    /**
     * Writes one status to four places at index pos: headerType, list2, the adapter's refresh and
     * the entry's stored status. pos must already point at the question being updated.
     */
    private void  updateHeader( String headerUpdate)
    {
        headerType = headerUpdate;
        list2.set( pos, headerUpdate);
        adapter.updateAdapterQuestionsHeader( );
        mockTestEntityList.get( pos ).setQuestionStatus( headerUpdate );
    }
    /**
     * Returns the status most recently passed to updateHeader, not a value read back from the
     * list.
     */
    private String getUpdatedHeader()
    {
        return headerType;
    }
    /**
     * Clears all four radios, marks the entry at pos visited but not answered, and drops its given
     * answer.
     */
    private void resetRadioButtons()
    {
        radio_1.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_2.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_3.setBackground( getResources().getDrawable( R.drawable.radio ) );
        radio_4.setBackground( getResources().getDrawable( R.drawable.radio ) );
        updateHeader ( ConstDeclaration.VISITED_NOT_ANSWERED);
        mockTestEntityList.get( pos ).setGivenAnswer( ConstDeclaration.NOT_ANSWERED );
    }
    @Override
    public void onBackPressed() {
        // The timer is cancelled first so its ticks stop writing to time_test once the screen
        // closes.
        countDownTimer.cancel();

        super.onBackPressed();

    }

    /**
     * Stamps the entry at pos, so pos must already point at the displayed question.
     */
    private void setStartTime()
    {
        mockTestEntityList.get( pos ).setStartTime(Utilities.getTime());

    }
    private void setEndTime()
    {
        mockTestEntityList.get( pos ).setEndTime(Utilities.getTime());

    }
    /**
     * Both stamps are parsed as long and the difference is divided by 1000. Example: start "1000"
     * and end "46000" give 45000, stored as "45". A missing or non-numeric stamp makes
     * Long.parseLong throw NumberFormatException.
     */
    private void setTotalTime()
    {
        Long startTime = Long.parseLong(mockTestEntityList.get( pos).getStartTime());
        Long endTime = Long.parseLong( mockTestEntityList.get( pos ).getEndTime() );
        Long diff = endTime - startTime;
        mockTestEntityList.get( pos ).setTotalTime(Long.toString( diff/1000 ) );
    }

    /**
     * The argument supplies only the question type; the answers are read from the entry at pos. An
     * entry still NOT_ANSWERED keeps its result untouched.
     */
    private void setQuestionResult(MockTestEntity mockTestEntity) {
        //set the result for past question
        if (mockTestEntityList.get( pos ).getGiveAnswer().compareToIgnoreCase( ConstDeclaration.NOT_ANSWERED ) != 0)
        {
            //input subjective type
            if ( mockTestEntity.getQuestionType() == 1) {
                String correctAnswer = mockTestEntityList.get( pos ).getCorrectAnswer();
                String givenAnswer = mockTestEntityList.get( pos ).getGiveAnswer();
                if (updateSubjectiveTypeResult( correctAnswer, givenAnswer))
                    mockTestEntityList.get( pos ).setQuestionResult( ConstDeclaration.Q_RESULT_PASS );
                else
                    mockTestEntityList.get( pos ).setQuestionResult( ConstDeclaration.Q_RESULT_FAIL );
            }
            else {
                // for MCQ type
                String correctAnswer = mockTestEntityList.get( pos ).getCorrectAnswer();
                String givenAnswer = mockTestEntityList.get( pos ).getGiveAnswer();
                // The comparison ignores case, so answers that differ only in letter case still
                // pass.
                if (correctAnswer.compareToIgnoreCase( givenAnswer ) == 0)
                    mockTestEntityList.get( pos ).setQuestionResult( ConstDeclaration.Q_RESULT_PASS );
                else
                    mockTestEntityList.get( pos ).setQuestionResult( ConstDeclaration.Q_RESULT_FAIL );
            }
        }
    }
    /**
     * Grades a typed answer against the answer string split by Utilities.returnRange. One value
     * means an exact numeric match. Two values are an inclusive range. More than two means the
     * first and second values form one range and the third and fourth form another, and either
     * range passes. An empty or non-numeric given answer or an empty list returns false. A
     * non-numeric stored value makes Double.parseDouble throw NumberFormatException.
     */
    public boolean updateSubjectiveTypeResult(String answers, String given) {
        // An empty answer fails before any parsing.
        if (given.isEmpty())
            return false;
        try {
            // This parse only checks that the answer is numeric; its value is parsed again in each
            // branch.
            Double.parseDouble(given);
        } catch (NumberFormatException e) {
            return false;
        }
        List<String> answerList = Utilities.returnRange(answers);
        Double l,h;
        Double enteredAnswer;
        Log.d("Answer list size", Integer.toString( answerList.size()));
        // Two values form one inclusive range. Example: "5.2" and "4.8" are swapped to l 4.8 and h
        // 5.2, so 5.0 passes and 5.3 fails.
        if (answerList.size() == 2) {
            l = Double.parseDouble(answerList.get(0));
            h = Double.parseDouble(answerList.get(1));
            enteredAnswer = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", " + answerList.get(1) + ", given: " + given);
            if (l >= h) {
                //swap l, h
                Double temp = h;
                h = l;
                l = temp;
            }
            Log.d("Range l & h", Double.toString( l ) + ", " + Double.toString( h )+ ", given: " + Double.toString( enteredAnswer ));
            if (enteredAnswer <= h && enteredAnswer >= l) {
                return true;
            }
            else
                return false;
        }
        else if (answerList.size() > 2) {
            // The first range is read exactly as in the two-value case.
            l = Double.parseDouble(answerList.get(0));
            h = Double.parseDouble(answerList.get(1));
            enteredAnswer = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", " + answerList.get(1) + ", given: " + given);
            if (l >= h) {
                //swap l, h
                Double temp = h;
                h = l;
                l = temp;
            }
            Log.d("Range l & h", Double.toString( l ) + ", " + Double.toString( h )+ ", given: " + Double.toString( enteredAnswer ));
            boolean range1 = false;
            if (enteredAnswer <= h && enteredAnswer >= l) {
                range1 = true;
            }
            Double l2, h2;
            Log.d("Range", answerList.get(2) + ", " + answerList.get(3) + ", given: " + given);
            // The third and fourth values form the second range, swapped the same way; values past
            // the fourth are not read.
            l2 = Double.parseDouble(answerList.get(2));
            h2 = Double.parseDouble(answerList.get(3));
            if (l2 >= h2) {
                //swap l, h
                Double temp = h2;
                h2 = l2;
                l2 = temp;
            }
            Log.d("Range l & h", Double.toString( l2 ) + ", " + Double.toString( h2 )+ ", given: " + Double.toString( enteredAnswer ));
            boolean range2 = false;
            if (enteredAnswer <=h2 && enteredAnswer >= l2) {
                range2 = true;
            }
            // Matching either range is enough.
            if (range1 || range2)
                return true;
            else
                return false;
        }
        else if( answerList.size() == 1)
        {
            l = Double.parseDouble(answerList.get(0));
            enteredAnswer = Double.parseDouble(given);
            Log.d("Range", answerList.get(0) + ", given: " + given);
            // Values are compared as doubles, so a stored "2.50" matches a typed "2.5".
            if (l.doubleValue() == enteredAnswer.doubleValue()) {
                return true;
            }
            else
                return false;
        }
        // An empty list from returnRange ends here and fails.
        return false;
    }

    /**
     * Builds one ResultEntity for the whole attempt: the total is the entry count, and each entry
     * adds to the correct, wrong or not-answered count according to its result. It is returned as
     * a one-element list for saveResults.
     */
    private List<ResultEntity> getResults() {
        List<ResultEntity> resultEntityList = new ArrayList<>();
        ResultEntity entity = new ResultEntity();
        entity.setTotalQuestions( Integer.toString( mockTestEntityList.size() ) );
        int numCorrectAnswers=0, numWrongAnswers=0, numNotAnswered=0;
        for (MockTestEntity entry : mockTestEntityList)
        {
            if (entry.getQuestionResult().compareToIgnoreCase( ConstDeclaration.Q_RESULT_FAIL )==0)
                numWrongAnswers++;
            else if (entry.getQuestionResult().compareToIgnoreCase( ConstDeclaration.Q_RESULT_PASS )== 0)
                numCorrectAnswers++;
            else if (entry.getQuestionResult().compareToIgnoreCase( ConstDeclaration.NOT_ANSWERED )== 0)
                numNotAnswered++;
        }

        entity.setNumberOfCorrectAnswers( Integer.toString( numCorrectAnswers ) );
        entity.setNumberOfWrongAswers( Integer.toString( numWrongAnswers ) );
        entity.setNumberOfNotAnswered( Integer.toString( numNotAnswered ) );
        // The exam type and mockSessionID tie this result row to the saved entries.
        entity.setExamType( ConstDeclaration.EXAM_TYPE_MOCK );
        entity.setSession( mockSessionID );
        resultEntityList.add( entity );
        return resultEntityList;
    }

    /**
     * Saves the mock test and its results in the background, then opens the performance screen.
     */

    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer> {
        /**
         * A weak reference, so onPostExecute can tell whether the activity is still there.
         */
        private WeakReference<Activity> weakActivity;
        MyProgressBar myProgressBar = new MyProgressBar( TestActivity.this);

        /**
         * Runs on the thread that creates the task, here the submit click, so the current question
         * is scored before the background work begins.
         */
        public AgentAsyncTask(Activity activity){
            weakActivity = new WeakReference<>( activity );
            // The question on screen is kept and scored as save and next would keep it.
            if (mockTestEntityList.get( pos ).getQuestionType() == 1 && !getEnteredText().isEmpty())
                mockTestEntityList.get( pos ).setGivenAnswer( getEnteredText() );
            setQuestionResult(mockTestEntityList.get( pos ));
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            publishProgress();
            // Entries are saved first, then the result row built from them, both off the main
            // thread.
            questionViewModel.saveMockTests( mockTestEntityList );
            questionViewModel.saveResults( getResults() );
            return 0;
        }
        @Override
        protected void onPostExecute(Integer result){
            Activity activity = weakActivity.get();
            // If the activity is gone, the task ends without opening the next screen.
            if(activity == null){
                return;
            }
            // The next screen receives mockSessionID under TEST_SESSION_ID, the same key onCreate
            // reads to open a review.
            Intent i = new Intent( getApplicationContext(),TestPerformanceActivity.class );
            i.putExtra( ConstDeclaration.TEST_SESSION_ID, mockSessionID );
            startActivity( i );
        }
    }

}
