/*
 * Shows one RecyclerView row per QuestionEntity (one per paper year) with the year and its
 * question count. Tapping a row blanks the stored previous subject and year in the shared
 * preferences held by MyApplication. It then writes the tapped year under SELECTED_PREV_YEAR and
 * starts ExamModeActivity2.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Activities.ExamModeActivity2;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterExamMode extends RecyclerView.Adapter<AdapterExamMode.MyViewHolder> {
    Context context;
    List<QuestionEntity> yearlist;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, and onBindViewHolder reads each year from it.
     */
    public AdapterExamMode(Context ctx, List<QuestionEntity> yearlist){

        this.context = ctx;
        this.yearlist = yearlist;
        inflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_mode, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final String year = yearlist.get(position).getYear();
        // Logs the whole list on every bind, so the cost of this line grows with the list length.
        Log.d("YearList", yearlist.toString());

        // Every row gets the same border drawable; nothing here depends on position.
        holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.border2));

        holder.name.setText(year);
        // The count goes through Integer.toString because setText with a bare int would treat the
        // number as a string resource id.
        holder.numberOfQuestions.setText(Integer.toString(yearlist.get(position).getNumberOfQuestions()));

        // item click functionality:
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // clear the previous selection and store the selected year for the next activity.
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
                MyApplication.editor.commit();
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
                MyApplication.editor.commit();

                // The year is read again from yearlist at click time using the bound position. It
                // is written after the blanking above, so SELECTED_PREV_YEAR ends up holding this
                // year and SELECTED_PREV_SUBJECT_NAME stays empty.
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, yearlist.get(position).getYear());
                MyApplication.editor.commit();

                // Each commit above writes synchronously, so the stored year is already saved when
                // ExamModeActivity2 starts.
                context.startActivity(new Intent(context, ExamModeActivity2.class));

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and so no click handlers are set.
        return yearlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView numberOfQuestions;
        ImageView image;
        TextView name, contactName, contactNumber;
        LinearLayout item;
        Button follow;

        /**
         * Looks up the views once per inflated row, so binding only has to set their contents.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            numberOfQuestions = (TextView) itemView.findViewById(R.id.numberOfPrevQues);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            item = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }
}
