/*
 * Draws the question-number strip of an exam screen. For each cell, list1 supplies the label, and
 * list2 at the same position supplies a status string. onBindViewHolder compares that string with
 * the ConstDeclaration status constants to pick the cell's background drawable and text colour.
 * Both lists are held by reference, so entries changed in place show once
 * updateAdapterQuestionsHeader redraws every cell.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterQuestionsHeader extends RecyclerView.Adapter<AdapterQuestionsHeader.MyViewHolder> {

    Context context;
    LayoutInflater inflater;
    List list1;
    List list2;
    List    imagelist;

    /**
     * list2 must have at least as many entries as list1, since rows are counted from list1 and
     * each bound row reads list2 at the same index.
     */
    public AdapterQuestionsHeader(Context context, List list1, List list2)
    {
        this.context = context;
        this.list1 = list1;
        this.list2 = list2;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_questions_header, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // toString lets any element type serve as a label; a null element throws.
        holder.text.setText(list1.get(position).toString());
        // Background and text colour follow the question's status in list2
        if (list2.get(position).toString().equals(ConstDeclaration.MARKED)) {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.marked));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));

        }
        // The checks are separate ifs, not else-ifs, so if two constants held the same value the
        // later match would decide the styling.
        if (list2.get(position).toString().equals(ConstDeclaration.ANSWERED_AND_MARKED))  {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.marked_for_reviewed));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (list2.get(position).toString().equals(ConstDeclaration.ANSWERED)) {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.answered));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (list2.get(position).toString().equals(ConstDeclaration.VISITED_NOT_ANSWERED)) {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.not_ans));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        }
        // ANSWERING uses the same not_ans background as VISITED_NOT_ANSWERED, and only the black
        // text instead of white tells the two apart.
        if (list2.get(position).toString().equals(ConstDeclaration.ANSWERING)) {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.not_ans));
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A status matching none of the six checks leaves the background and colour that the
        // recycled view already had.
        if (list2.get(position).toString().equals(ConstDeclaration.NOT_VISITED)) {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.visited_yet));
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void updateAdapterQuestionsHeader() {
        // Makes every visible row rebind and makes the count be read again from list1.
        notifyDataSetChanged();
    }

        @Override
        public int getItemCount()
        {
            return list1.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView contactNumber;
            TextView  text;
            Button follow;
            LinearLayout item;

            public MyViewHolder(View itemView) {
                super(itemView);
                item = (LinearLayout)itemView.findViewById(R.id.item);
                text = (TextView)itemView.findViewById(R.id.text);
            }
        }
}
