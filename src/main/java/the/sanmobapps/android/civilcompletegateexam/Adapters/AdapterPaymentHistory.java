/*
 * Shows a list of PurchaseEntity records as rows of the adapter_payment_history layout. The
 * RecyclerView gets the row count from getItemCount and inflates rows through onCreateViewHolder,
 * whose MyViewHolder looks up the text views once. onBindViewHolder then copies the subject,
 * amount, date and time, status and transaction id of the record at the row's position into those
 * views. The list is kept by reference, so its size at each layout decides how many rows appear.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterPaymentHistory extends RecyclerView.Adapter<AdapterPaymentHistory.MyViewHolder> {

    Context         context;
    List<PurchaseEntity> namelist;
    LayoutInflater  inflater;

    public AdapterPaymentHistory(Context context, List<PurchaseEntity> namelist)
    {
        this.context    = context;
        this.namelist   = namelist;
        inflater        = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payment_history, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // position runs from zero to getItemCount minus one, so it indexes namelist directly; all
        // five fields come from the same record.
        holder.name.setText(namelist.get(position).getSubject());
        holder.amount.setText(namelist.get(position).getAmount());
        holder.date.setText(namelist.get(position).getDateTime());
        holder.status.setText(namelist.get(position).getStatus());
        holder.transaction_id.setText(namelist.get(position).getTransaction_Id());
    }

    @Override
    public int getItemCount()
    {
        // A null list throws here, and an empty list gives no rows.
        return namelist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        TextView  name,transaction_id,date,amount,status;
        Button follow;
        LinearLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout)itemView.findViewById(R.id.item);
            name = (TextView)itemView.findViewById(R.id.name);
            date = (TextView)itemView.findViewById(R.id.date);
            transaction_id = (TextView)itemView.findViewById(R.id.transaction_id);
            amount = (TextView)itemView.findViewById(R.id.amount);
            status = (TextView)itemView.findViewById(R.id.status);
        }
    }
}
