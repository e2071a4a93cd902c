/*
 * Groups unrelated static helpers: SecureRandom strings and numbers, date and time text, parsing
 * of range strings into start/end pairs, a timed progress bar, a network check and the first
 * Google account name. The methods share no state, so each can be called on its own.
 */
package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Utilities {
    private static int MAX_LEGTH = 20;
    /**
     * Builds 30 characters drawn from 36 symbols, A-Z and 0-9, and logs the result.
     */
    public static String random() {
        String ALLOWED_CHARACTERS ="ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String strRandom = randomString(ALLOWED_CHARACTERS.toCharArray(), 30);
        Log.d("random string", strRandom);
        return  strRandom;

    }

 /**
  * Returns 0 to MAX_NUM - 1; a zero or negative bound returns 0, since nextInt would throw for it.
  */
 public static int generateRandomNum(int MAX_NUM){
     SecureRandom random;
     if(MAX_NUM > 0) {
         random = new SecureRandom();
         return random.nextInt(MAX_NUM);
     } else {
         return 0;
     }
 }
    //returns random string
    public static String randomString(char[] chs, int length) {
        Random rand = new SecureRandom();
        char[] buf = new char[length];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = chs[rand.nextInt(chs.length)];
        }
        return new String(buf);
    }


    public static String getDateAndTime() {
        Date date = new Date();

        return DateFormat.getDateTimeInstance().format(date);

    }
    public static String getTime() {
        return Long.toString(System.currentTimeMillis());
    }
    // splits "a OR b" and each "x - y" / "x-y" range into start/end pairs
    public static List<String> returnRange(String searchRange) {
        List<String> searcharr = new ArrayList<String>();
        List<String> searchOR = new ArrayList<String>();
        List<String> searchRangeArr = new ArrayList<String>();

        // Only the first two OR parts are kept. Example: "10-20 OR 30" gives the parts "10-20" and
        // "30", then the result ["10","20","30","30"].
        if(searchRange.contains(" OR ")){
            searchOR = Arrays.asList(searchRange.split(" OR "));
            searcharr.add(searchOR.get(0));
            searcharr.add(searchOR.get(1));
        }else{
            searcharr.add(searchRange);
        }
        for (int i=0; i<searcharr.size(); i++) {
            if(searcharr.get(i).contains("-")) {
                List<String> searchRangeArr1 = new ArrayList<String>();
                // The spaced form is tried first so "5 - 9" yields "5" and "9" without spaces;
                // "5-9" splits to one element here and falls back to a plain hyphen.
                searchRangeArr1 = Arrays.asList(searcharr.get(i).split(" - "));
                if(searchRangeArr1.size() <= 1){
                    searchRangeArr1 = Arrays.asList(searcharr.get(i).split("-"));
                }
                searchRangeArr.add(searchRangeArr1.get(0));
                searchRangeArr.add(searchRangeArr1.get(1));
            }else{
                // A single value becomes a range with equal start and end, so every part adds
                // exactly two entries.
                searchRangeArr.add(searcharr.get(i));
                searchRangeArr.add(searcharr.get(i));
            }
        }

        return searchRangeArr;
    }
    /**
     * Adds a 550-px-wide blue horizontal bar to frameLayout and fills it from 1 to 100 in 20 ms
     * steps, about two seconds; the Handler binds to the calling thread's Looper, so call this
     * from the UI thread.
     */
    public static void getProgress(final Activity activity, final FrameLayout frameLayout ){
        final Handler handler = new Handler();

        // Create a horizontal progress bar
        final ProgressBar pb = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Set the progress bar view layout params
        pb.setLayoutParams(new FrameLayout.LayoutParams(550, FrameLayout.LayoutParams.WRAP_CONTENT));
        pb.setLayoutParams(pb.getLayoutParams());
        pb.getProgressDrawable().setColorFilter(Color.BLUE,PorterDuff.Mode.SRC_IN);
        // Add the progress bar view in layout
        frameLayout.addView(pb);


        // advance the progress on a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                int progressStatus = 0;

                while (progressStatus < 100) {
                    progressStatus++;

                    // Try to sleep the thread for 20 milliseconds
                    try {
                        // An interrupt is only printed, and the loop keeps counting.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Update the progress bar
                    final int finalProgressStatus = progressStatus;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pb.setProgress(finalProgressStatus);
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * True only when there is an active network that reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    private static Account getAccount(AccountManager accountManager) {
        // Only accounts of type com.google are looked at; with several, the first in the returned
        // array is used, and none gives null.
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

}
