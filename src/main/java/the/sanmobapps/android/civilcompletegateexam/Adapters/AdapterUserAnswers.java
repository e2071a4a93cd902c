/*
 * Builds adapter_user_answers rows, one per element of namelist, and writes no list data into
 * them. The list is read only for its size, and each row's holder keeps just its image and item
 * views.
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

import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterUserAnswers extends RecyclerView.Adapter<AdapterUserAnswers.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List idlist;
    List namelist;
    List phonenumberlist;

    /**
     * namelist must be non-null by the first layout, since getItemCount calls size on it.
     */
    public AdapterUserAnswers(Context context, List namelist) {
        this.context = context;
        this.namelist = namelist;
        this.inflater = LayoutInflater.from(context);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_answers, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Setting a listener makes the item layout clickable, so it takes touch events even though
        // the handler has no statements.
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
    }

    public int getItemCount() {
        return this.namelist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contactName;
        TextView contactNumber;
        Button follow;
        LinearLayout item;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            // image and item are the only views looked up here; the other holder fields stay null.
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.item = (LinearLayout) itemView.findViewById(R.id.item);

        }
    }
}
