/*
 * Shows one adapter_tab1 row per element of list1, reading only the list's size. Tapping any row
 * opens QuestionDetailActivity with no extras, so every row leads to the same screen.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.content.Intent;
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

public class AdapterTab1 extends RecyclerView.Adapter<AdapterTab1.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List imagelist;
    List list1;
    List list2;

    public AdapterTab1(Context context, List list1) {
        this.context = context;
        this.list1 = list1;
        this.inflater = LayoutInflater.from(context);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row the right layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab1, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The listener is set again on each bind and replaces the one a recycled row carried;
        // position is not used.
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The Intent has no FLAG_ACTIVITY_NEW_TASK, so the context given to the
                // constructor should be an Activity.
                AdapterTab1.this.context.startActivity(new Intent(AdapterTab1.this.context, QuestionDetailActivity.class));
            }
        });
    }

    public int getItemCount() {
        return this.list1.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contactNumber;
        Button follow;
        LinearLayout item;
        TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.item = (LinearLayout) itemView.findViewById(R.id.item);
            this.text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
