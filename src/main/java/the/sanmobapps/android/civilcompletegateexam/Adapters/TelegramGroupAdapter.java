/*
 * Lists Telegram group links as numbered rows and opens the one that is tapped. Binding sets a
 * label from the row position and attaches a click listener. The click checks and writes a
 * shared-preferences flag, then calls TelegramGroupRequest. That method uses appInstalledOrNot to
 * choose between opening the link in the Telegram app and opening the app's store page. Only list1
 * is read, one URL per row.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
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

public class TelegramGroupAdapter extends RecyclerView.Adapter<TelegramGroupAdapter.MyViewHolder> {

    List imagelist;
    Context context;
    List<String> list1;
    List<String> list2;
    LayoutInflater inflater;


    /**
     * The raw list is stored as list1 and later read as String URLs, so each element must be a
     * String, one per row.
     */
    public TelegramGroupAdapter(Context context, List list1) {
        this.context = context;
        this.list1 = list1;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        /** Inflating the layout from XML.*/
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.telegram_group_adapter, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {


        // Rows are numbered from 1, so position 0 shows "Civil Telegram Group 1".
        int srno = i +1;
        myViewHolder.text.setText("Civil Telegram Group "+Long.toString(srno));


        // Each bind sets a new listener, which replaces the one from the row's previous position.
        // The listener captures i, the position at bind time.
        myViewHolder.item.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the same "WhatsAppGroup" key that WhatsGroupAdapter writes, so one
                // group joined in either list blocks further taps in both.
                if(!MyApplication.sharedPreferences.getBoolean("WhatsAppGroup", false)){
                    // The flag is set only when Telegram is there to open the link. When the store
                    // page opens instead, a later tap may still join.
                    MyApplication.editor.putBoolean("WhatsAppGroup",appInstalledOrNot("org.telegram.messenger"));
                    // commit writes synchronously, so the flag is stored before the link is
                    // opened.
                    MyApplication.editor.commit();
                    TelegramGroupRequest(list1.get(i));
                } else
                    Toast.makeText(context, "You have already joined one of the Telegram group", Toast.LENGTH_LONG).show();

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
     * Sends an ACTION_VIEW intent for the given URL. When Telegram is installed, the intent is
     * pinned to that package so no other app is offered. Otherwise a toast is shown and the store
     * page is opened by whatever app handles web links. The installed check is made again here, so
     * it reflects the state at the moment of the tap.
     */
    public void TelegramGroupRequest(String TELEGRAM_URL) {


        Intent sendIntent;
        sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TELEGRAM_URL));

        if (appInstalledOrNot("org.telegram.messenger")) {
            Log.d("Group", "appInstalledOrNot");
            sendIntent.setPackage("org.telegram.messenger");
            this.context.startActivity(sendIntent);
        } else {
            Log.d("Group", "TelegramGroupRequest appInstalledOrNot");
            Toast.makeText(context, "Telegram is not installed in your mobile!!", Toast.LENGTH_LONG).show();
            sendIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=ja"));
            context.startActivity(sendIntent);
        }


    }

    /**
     * url holds a package name such as org.telegram.messenger. getPackageInfo throws
     * NameNotFoundException when the package is not found, which maps to false, and a normal
     * return maps to true.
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
