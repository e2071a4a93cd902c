/*
 * Lists WhatsApp group invite links as numbered rows and opens the one that is tapped. Binding
 * sets a label from the row position and attaches a click listener. The click checks and writes a
 * shared-preferences flag, then calls WhatsAppGroupRequest, which opens the link only through the
 * WhatsApp package. Only list1 is read, and it must hold one URL String per row.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;

public class WhatsGroupAdapter extends RecyclerView.Adapter<WhatsGroupAdapter.MyViewHolder> {

    List imagelist;
    Context context;
    List<String> list1;
    List<String> list2;
    LayoutInflater inflater;



    public WhatsGroupAdapter(Context context, List list1) {
        this.context = context;
        this.list1 = list1;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        /** Inflating the layout from XML.*/
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.whatsapp_group_adapter, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {


        // Rows are numbered from 1, so position 2 shows "Civil Gate Group 3".
        int srno = i +1;
        myViewHolder.text.setText("Civil Gate Group "+Long.toString(srno));


        // Each bind replaces the row's listener. The listener keeps i from bind time and uses it
        // to pick the URL from list1.
        myViewHolder.item.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!MyApplication.sharedPreferences.getBoolean("WhatsAppGroup", false)){
                    // The flag is set only when WhatsApp is there to open the group. If it is
                    // missing, only the toast shows, and a later tap may still join.
                    MyApplication.editor.putBoolean("WhatsAppGroup",appInstalledOrNot("com.whatsapp"));
                    // commit writes at once, so the flag is stored before any activity is started.
                    MyApplication.editor.commit();
                    WhatsAppGroupRequest( list1.get(i) );
                } else
                    Toast.makeText(context, "You have already joined one of the WhatsApp group", Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list1.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item;
        TextView text;
        TextView contactNumber;
        Button follow;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            text = itemView.findViewById(R.id.name);

        }
    }


    /**
     * Opens the URL only when WhatsApp is installed, pinning the intent to that package. Unlike
     * the Telegram adapter, there is no store fallback: without the app, the user sees only a
     * toast.
     */
    public void WhatsAppGroupRequest(String WHATSAPP_URL) {

        Intent sendIntent;
        sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WHATSAPP_URL));

        if(appInstalledOrNot("com.whatsapp")) {
            sendIntent.setPackage("com.whatsapp");
            this.context.startActivity(sendIntent);
        } else{
            Toast.makeText(context, "WhatsApp is not installed in your mobile!!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * url holds a package name such as com.whatsapp. NameNotFoundException from getPackageInfo
     * means not installed and returns false, and any normal return gives true.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


}
