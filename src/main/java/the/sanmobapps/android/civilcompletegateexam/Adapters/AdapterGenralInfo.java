/*
 * Shows a fixed menu of general-information rows, taking each row's drawable and title from two
 * parallel lists at the same index. A tap is routed by the row's position: positions 0, 1 and 4
 * open their own activities, and positions 2, 3 and 5 open GeneralInfoActivity4 with a heading and
 * an HTML page path through invokeActivity. Position 6 opens a dialog listing seven testimonials,
 * and the chosen one opens the same activity with its own page. The field gGeneralStringVariable
 * carries the picked testimonial label from the dialog to displayTestimonials, which uses it as
 * the heading.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Vector;

import the.sanmobapps.android.civilcompletegateexam.Activities.GeneralInfoActivity2;
import the.sanmobapps.android.civilcompletegateexam.Activities.GeneralInfoActivity4;
import the.sanmobapps.android.civilcompletegateexam.Activities.GeneralInfoFormula;
import the.sanmobapps.android.civilcompletegateexam.Activities.GeneralInfoTopColleges;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.R;

public class AdapterGenralInfo extends RecyclerView.Adapter<AdapterGenralInfo.MyViewHolder> {

    Context context;
    /**
     * imagelist must hold Drawable objects, because bind casts each element. namelist elements are
     * shown through toString. Both lists are read by the same index.
     */
    List imagelist, idlist, namelist;
    LayoutInflater inflater;
    TextView close;
    Button prev, next;
    WebView wv;
    Dialog dialog;
    /**
     * Label of the testimonial last picked in the dialog. It starts empty, and displayTestimonials
     * uses it as the heading.
     */
    String gGeneralStringVariable = "";

    public AdapterGenralInfo(Context ctx, List imagelist, List namelist){

        this.context = ctx;
        this.imagelist = imagelist;
        this.namelist = namelist;

        inflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_general_info, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bound position is copied into a final local so the click listener can route on it.
        final int pos = position;
        holder.image.setImageDrawable((Drawable) imagelist.get(position));
        holder.title.setText(namelist.get(position).toString());

        // item click functionality:
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks are independent ifs on the fixed positions 0 to 6, so the row order
                // in the two lists must match this table. A tap on any row at position 7 or higher
                // does nothing.
                if(pos == 0){
                    context.startActivity(new Intent(context, GeneralInfoActivity2.class));
                }
                if(pos == 1){ // Top Colleges for GATE
                    context.startActivity(new Intent(context, GeneralInfoTopColleges.class));
                }
                if(pos == 2){ // PSUs Information
                    // Positions 2, 3 and 5 share GeneralInfoActivity4, which gets the heading and
                    // the page path as extras.
                    invokeActivity("PSUs Information","generalinfo/psusinformation/psus.html");
                }
                if(pos == 3){ // Alternative PG Entrances
                    invokeActivity("Alternative PG Entrances","generalinfo/altpgentrances/gatealter.html");
                }
                if(pos == 4){ // Important Formula
                    context.startActivity(new Intent(context, GeneralInfoFormula.class));
                }
                if(pos == 5){ //Useful Links
                    invokeActivity("Useful Links","generalinfo/usefullinks/implinks.html");
                }
                if(pos == 6){ //Seven Testimonials
                    pickTestimonials();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from imagelist, so namelist needs at least as many entries or bind
        // fails on its index.
        return imagelist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title, contactNumber;
        LinearLayout item;
        Button follow;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }

    /**
     * Builds the seven testimonial labels in order and shows them in a list dialog. The tapped
     * label is stored in gGeneralStringVariable and matched back to its page; for example, tapping
     * the third entry yields TESTIMONIAL_3, which selects testimonial3.html.
     */
    public void pickTestimonials()
    {
        Vector<String> flavorsVector = new Vector<String>();
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_1);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_2);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_3);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_4);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_5);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_6);
        flavorsVector.add(ConstDeclaration.TESTIMONIAL_7);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_selectable_list_item, flavorsVector);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped entry, so getItem returns that label from
                // flavorsVector.
                gGeneralStringVariable = adapter.getItem(which);

                // compareTo returning 0 means the strings are equal, and only the first matching
                // branch of the chain runs.
                if(gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_1) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial1.html");
                }
                else if(gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_2) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial2.html");
                }
                else if(gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_3) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial3.html");
                }
                else if(gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_4) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial4.html");
                }
                else if(gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_5) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial5.html");
                }
                else if (gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_6) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial6.html");
                }
                else if (gGeneralStringVariable.compareTo(ConstDeclaration.TESTIMONIAL_7) == 0) {
                    displayTestimonials("generalinfo/testimonials/testimonial7.html");
                }
            }
        });
        builder.show();
    }

    /**
     * Relies on gGeneralStringVariable already holding the chosen label, as it does when called
     * from the dialog listener. Called at any other time, it uses the last pick or the empty
     * string.
     */
    public void displayTestimonials(String url) {
        invokeActivity(gGeneralStringVariable, url);
    }

    /**
     * Starts GeneralInfoActivity4 with the heading under GEN_HEADING and the page path under
     * GEN_GATE.
     */
    private void invokeActivity(String heading, String gateUrl) {
        Intent i = new Intent(context, GeneralInfoActivity4.class);
        i.putExtra(ConstDeclaration.GEN_HEADING, heading);
        i.putExtra(ConstDeclaration.GEN_GATE, gateUrl);
        context.startActivity(i);
    }
}
