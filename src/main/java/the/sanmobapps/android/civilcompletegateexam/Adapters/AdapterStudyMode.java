/*
 * Lists the years of previous question papers, one adapter_study_mode row per QuestionEntity. Each
 * row shows the year, its question count and the bookmark count looked up by year in
 * bookMarkYearMap. Tapping a row stores that year as the selected previous year through
 * MyApplication.editor and opens StudyModeActivity2. Tapping the bookmark count instead opens the
 * same activity with a bookmark extra and stores nothing. The year string is the key that links
 * each entity to its map entry.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import the.sanmobapps.android.civilcompletegateexam.Activities.StudyModeActivity2;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.BookmarkEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterStudyMode extends RecyclerView.Adapter<AdapterStudyMode.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<QuestionEntity> yearlist;
    int numBookmark = 0 ;
    List<BookmarkEntity>    bookmarkEntityList;
    Map<String,Integer>     bookMarkYearMap;

    /**
     * bookMarkYearMap needs an entry for every year in it: the count is unboxed both when bound
     * and when tapped, and a missing key throws.
     */
    public AdapterStudyMode(Context context, List<QuestionEntity> yearlist, Map<String, Integer> bookMarkYearMap) {
        this.context = context;
        this.yearlist = yearlist;
        this.inflater = LayoutInflater.from(context);
        this.bookMarkYearMap = bookMarkYearMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_study_mode, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        // The year is read once per bind and captured by both listeners, so a tap uses the year
        // this row was bound with.
        final String year = this.yearlist.get(i).getYear();
        Log.d("YearList",yearlist.toString());
        // The image is reset to border2 on every bind, so a recycled row shows border2 whatever it
        // held before.
        myViewHolder.image.setImageDrawable(this.context.getResources().getDrawable(R.drawable.border2));
        myViewHolder.name.setText(year);
        // Integer.toString is needed because TextView.setText(int) would treat the count as a
        // string resource id.
        myViewHolder.numberOfQuestions.setText(Integer.toString(this.yearlist.get(i).getNumberOfQuestions()));
        myViewHolder.numOfBookmark.setText(Integer.toString(this.bookMarkYearMap.get(year)));
        // Opens the bookmarked questions only when this year has any
        myViewHolder.numOfBookmark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AdapterStudyMode.this.bookMarkYearMap.get(year) > 0) {
                    Intent intent = new Intent(AdapterStudyMode.this.context, StudyModeActivity2.class);
                    // The extra uses BOOKMARK_TYPE as both key and value. This path writes no
                    // year, so the stored previous year stays as earlier taps left it.
                    intent.putExtra(ConstDeclaration.BOOKMARK_TYPE, ConstDeclaration.BOOKMARK_TYPE);
                    AdapterStudyMode.this.context.startActivity(intent);
                }
            }
        });
        myViewHolder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Clears the stored subject name and sets the previous year to this row's year.
                // The year is first blanked and then overwritten, so only the second value
                // remains.
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_SUBJECT_NAME, "");
                // Each put is followed by commit, so all three values are committed before the
                // activity below is started.
                MyApplication.editor.commit();
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, "");
                MyApplication.editor.commit();
                MyApplication.editor.putString(ConstDeclaration.SELECTED_PREV_YEAR, AdapterStudyMode.this.yearlist.get(i).getYear());
                MyApplication.editor.commit();

                // Started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, which expects
                // that context to be an Activity.
                AdapterStudyMode.this.context.startActivity(new Intent(AdapterStudyMode.this.context, StudyModeActivity2.class));
            }
        });
    }

    public int getItemCount() {
        return this.yearlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contactName;
        TextView contactNumber;
        Button follow;
        LinearLayout item;
        TextView    numOfBookmark;
        TextView    numberOfQuestions;
        ImageView   image;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);

            numberOfQuestions = (TextView) itemView.findViewById(R.id.numberOfPrevQues);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            numOfBookmark   = (TextView) itemView.findViewById(R.id.bookmarkstudy);
        }
    }
}
