/*
 * Builds a legend of question states with the adapter_questions_header2 layout. list1 gives the
 * text on each row's badge. list2 holds, at the same position, a one-letter code from "a" to "e"
 * that picks the badge background and the sentence shown beside it. The two lists are parallel and
 * are read only when a row is bound.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterQuestionsHeader2 extends RecyclerView.Adapter<AdapterQuestionsHeader2.MyViewHolder> {

    Context context;
    LayoutInflater inflater;
    List list1;
    List list2;
    List list3;
    List    imagelist;


    /**
     * list2 must be at least as long as list1, because rows are counted from list1 and each row
     * reads list2 at the same index.
     */
    public AdapterQuestionsHeader2(Context context, List list1, List list2)
    {
        this.context = context;
        this.list1 = list1;
        this.list2 = list2;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_questions_header2, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        holder.text.setText(list1.get(position).toString());

        // The five literals differ, so at most one branch runs per row. Any other code leaves the
        // background and info text as the recycled view had them.
        if(list2.get(position).toString().equals("a"))
        {
            // Unlike AdapterQuestionsHeader, the drawable goes on the RelativeLayout around the
            // number rather than on the TextView itself.
            holder.rl_text.setBackground(context.getResources().getDrawable(R.drawable.marked));
            holder.info.setText("This question has marked for reviews and has not beem answered");
        }
        if(list2.get(position).toString().equals("b"))
        {
            holder.rl_text.setBackground(context.getResources().getDrawable(R.drawable.marked_for_reviewed));
            holder.info.setText("This question has been answered and marked for review,which will be considered for evaluation");
        }
        if(list2.get(position).toString().equals("c"))
        {
            holder.rl_text.setBackground(context.getResources().getDrawable(R.drawable.answered));
            holder.info.setText("This question has been answered and will be considered for evaluation");
        }
        if(list2.get(position).toString().equals("d"))
        {
            holder.rl_text.setBackground(context.getResources().getDrawable(R.drawable.not_ans));
            holder.info.setText("This question has been visited and not answered");
        }
        if(list2.get(position).toString().equals("e"))
        {
            holder.rl_text.setBackground(context.getResources().getDrawable(R.drawable.visited_yet));
            holder.info.setText("This question has not been visited yet");
            // Only code "e" sets a text colour. The other codes keep the colour from the layout or
            // from an earlier binding of this holder.
            holder.text.setTextColor(context.getResources().getColor(R.color.black));

        }
    }

        @Override
        public int getItemCount()
        {
            return list1.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView  text,info;
            RelativeLayout rl_text;
            LinearLayout item;

            public MyViewHolder(View itemView) {
                super(itemView);
                item = (LinearLayout)itemView.findViewById(R.id.item);
                text = (TextView)itemView.findViewById(R.id.text);
                info = (TextView)itemView.findViewById(R.id.info);
                rl_text = (RelativeLayout) itemView.findViewById(R.id.rl_text);
            }
        }
}
