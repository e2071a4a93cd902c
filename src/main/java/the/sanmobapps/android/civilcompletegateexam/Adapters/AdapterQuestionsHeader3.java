/*
 * Colours a grid of numbered cells using the adapter_questions_header layout. Each cell shows
 * list1's entry and gets one of three circle drawables, chosen by the code "a", "b" or "c" that
 * list2 holds at the same position, with black text in all three cases. The adapter keeps the
 * caller's list references, so changes made to them in place show after
 * updateAdapterQuestionsHeader rebinds the rows.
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

import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterQuestionsHeader3 extends RecyclerView.Adapter<AdapterQuestionsHeader3.MyViewHolder> {

    Context context;
    LayoutInflater inflater;
    List list1;
    List list2;
    List imagelist;

    /**
     * As in the other header adapters, list2 needs at least as many entries as list1, because rows
     * are counted from list1 and each row reads list2 at the same index.
     */
    public AdapterQuestionsHeader3(Context context, List list1, List list2)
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
        holder.text.setText(list1.get(position).toString());

        // A code other than these three leaves the background and colour from this holder's
        // previous binding, or the layout's defaults on first use.
        if(list2.get(position).toString().equals("a"))
        {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.circle_textview1));
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }
        if(list2.get(position).toString().equals("b"))
        {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.circle_textview4));
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }
        if(list2.get(position).toString().equals("c"))
        {
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.circle_textview5));
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
            public int getItemCount()
    {
        return list1.size();
    }

    /**
     * Rebinds every row and rereads the count from list1, picking up any in-place edits to the
     * lists.
     */
    public void updateAdapterQuestionsHeader() {
        notifyDataSetChanged();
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
