/*
 * Builds one adapter_tab1 row per element of list1 and reads nothing from the list but its size. A
 * tap on any row starts QuestionDetailActivity with an Intent that carries no extras, so the row
 * that was tapped is not passed on.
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

public class AdapterTab2 extends RecyclerView.Adapter<AdapterTab2.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List imagelist;
    List list1;
    List list2;

    public AdapterTab2(Context context, List list1) {
        this.context = context;
        this.list1 = list1;
        this.inflater = LayoutInflater.from(context);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, which lets the RecyclerView add the row
        // itself while the row still gets suitable layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab1, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each bind installs a fresh listener, so a recycled row drops the one it had before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so this works when the constructor's context
                // is an Activity.
                AdapterTab2.this.context.startActivity(new Intent(AdapterTab2.this.context, QuestionDetailActivity.class));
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
