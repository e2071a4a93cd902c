/*
 * Shows one row per stored mock-test answer, with the question number, the answer given, the
 * correct answer and the time taken, and colours every text in the row by the outcome.
 * RecyclerView calls onCreateViewHolder to inflate a row, and MyViewHolder looks up the text views
 * once. onBindViewHolder then fills those views from the list entry at that position.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.MockTestEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterWeaknessArea extends RecyclerView.Adapter<AdapterWeaknessArea.MyViewHolder> {

    List imagelist;
    Context context;
    List<MockTestEntity> namelist;
    LayoutInflater inflater;


    /**
     * The list is kept as given, and each element is read when a row is bound.
     */
    public AdapterWeaknessArea(Context context, List<MockTestEntity> namelist) {
        this.context = context;
        this.namelist = namelist;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        /** Inflating the layout from XML.*/
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_weakness_area, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {


        // The label is built from the stored number, so 7 gives "Question 7".
        myViewHolder.quesion.setText("Question "+namelist.get(i).getQuestionNumber());
        myViewHolder.answer.setText(namelist.get(i).getGiveAnswer());
        myViewHolder.correct_answer.setText(namelist.get(i).getCorrectAnswer());
        myViewHolder.time.setText(namelist.get(i).getTotalTime());

        // The checks run in order. A case-insensitive match of the given and correct answers gives
        // green, so "b" against "B" counts as right. Otherwise the NOT_ANSWERED marker gives gray,
        // and any other answer gives red. All four views get a colour on every bind because a
        // recycled row keeps the colour of its last position.
        if(namelist.get(i).getGiveAnswer().compareToIgnoreCase(namelist.get(i).getCorrectAnswer()) == 0) {
            myViewHolder.quesion.setTextColor(Color.GREEN);
            myViewHolder.answer.setTextColor(Color.GREEN);
            myViewHolder.correct_answer.setTextColor(Color.GREEN);
            myViewHolder.time.setTextColor(Color.GREEN);
        } else if(namelist.get(i).getGiveAnswer().compareToIgnoreCase(ConstDeclaration.NOT_ANSWERED) == 0) {
            myViewHolder.quesion.setTextColor(Color.GRAY);
            myViewHolder.answer.setTextColor(Color.GRAY);
            myViewHolder.correct_answer.setTextColor(Color.GRAY);
            myViewHolder.time.setTextColor(Color.GRAY);
        } else {
            myViewHolder.quesion.setTextColor(Color.RED);
            myViewHolder.answer.setTextColor(Color.RED);
            myViewHolder.correct_answer.setTextColor(Color.RED);
            myViewHolder.time.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView may call this many times per layout pass, so this log line repeats often.
        Log.d("NameList size = ", Integer.toString(namelist.size()));
        return namelist.size();
    }


    /**
     * Holds the row's views so that binding does not search the layout each time. Only item and
     * the four text views are looked up, so relativeLayout and follow stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item;
        RelativeLayout relativeLayout;
        TextView quesion, answer, correct_answer, time;
        Button follow;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.itemWeekNessArea);
            quesion = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            correct_answer = itemView.findViewById(R.id.correctAnswer);
            time = itemView.findViewById(R.id.time);

        }
    }
}
