/*
 * Fills a RecyclerView with one adapter_tab1 row per element of list1, and tapping any row opens
 * QuestionDetailActivity. Only the size of list1 is read. The rows show no data from it, and the
 * Intent carries no extras, so the detail screen is not told which row was chosen.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.Activities.QuestionDetailActivity;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterQuestions extends RecyclerView.Adapter<AdapterQuestions.MyViewHolder> {

    Context context;
    LayoutInflater inflater;
    List list1;
    List list2;
    List imagelist;

    public AdapterQuestions(Context context, List list1)
    {
        this.context=context;
        this.list1 = list1;
        // Logs the list size at error level; a null list throws here, before the adapter is
        // usable.
        Log.e("list1", String.valueOf(list1.size()));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // A new listener is set on every bind and replaces the one a recycled row already had.
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Intent has no FLAG_ACTIVITY_NEW_TASK, so the context given to the
                // constructor is expected to be an Activity.
                context.startActivity(new Intent(context, QuestionDetailActivity.class));
            }
        });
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
