/*
 * Checks Razorpay payments for purchases made under a given email and records each one as a true
 * flag in the app's shared preferences. FillCCAvenueEmailID pages through every payment ten at a
 * time. It keeps those whose email matches ignoring case and whose status is Captured or
 * Authorized, then compares the description with each known paper-set constant. Every match writes
 * and commits its own preference through MyApplication.editor and makes the method return true.
 * Each page is a blocking network request, and JSON or API errors are printed instead of thrown.
 */
package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.util.Log;

import com.razorpay.Payment;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import the.sanmobapps.android.civilcompletegateexam.MyApplication;

public class FirebaseUtiities {

    /**
     * Flags are only ever set, never cleared, so earlier unlocks stay even if no payment matches
     * now; the return value says whether at least one payment matched a known description in this
     * run.
     */
    public static boolean FillCCAvenueEmailID(final String emailId) {

        Log.d("civil", "Inside FillCCAvenueEmailID");

        // Stays false unless a match occurs; an error before any match also leaves it false.
        boolean ccAvenueEmailIdCur = false;
        try {
            RazorpayClient razorpay = new RazorpayClient(ConstDeclaration.RAZORPAY_API_KEY, ConstDeclaration.RAZORPAY_SECRET_KEY);
            // Paging options for fetching the payments.
            JSONObject options = new JSONObject();
            // skip is the offset into the payment list and count is the page size, so pages cover
            // offsets 0-9, 10-19 and so on.
            int numberOfElementsToSkip = 0;
            int numberOfElementsToretive = 10;
            // Ends only on an empty page. With 23 payments the requests use skip 0, 10, 20 and 30
            // and return 10, 10, 3 and 0 items, so four calls are made and the fourth stops the
            // loop.
            while(true) {
                // The same options object is reused; put replaces the previous count and skip
                // values.
                options.put("count", numberOfElementsToretive);
                options.put("skip", numberOfElementsToSkip);
                // fetchAll sends count and skip with the request and returns that page's payments
                // as a list.
                List<Payment> payments = razorpay.Payments.fetchAll(options);
                // Every payment on the page is checked; a match does not stop the scan, so all of
                // the user's purchases are recorded.
                for (Payment pay : payments) {

                    // The email comparison ignores letter case, so an address stored with
                    // different capitals still matches.
                    if (pay.get("email").toString().compareToIgnoreCase(emailId) == 0) {
                        // Only Captured or Authorized payments count, compared ignoring case; any
                        // other status is skipped.
                        if ((pay.get("status").toString().compareToIgnoreCase("Captured") == 0)
                            || (pay.get("status").toString().compareToIgnoreCase("Authorized") == 0)) {

                            // Logged at error level with email, status and description before the
                            // description checks run.
                            Log.e("email1", pay.get("email").toString() + " : " +
                                    emailId + " : " + pay.get("status").toString() + " : " + pay.get("description").toString());

                            // The description checks are separate ifs with no else, so each known
                            // constant is tested and any one that matches ignoring case sets its
                            // own flag.
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_PRIVIOUS_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_PRIVIOUS_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_PREV_APPER_PREF, true);
                                // commit writes synchronously, once per matching payment and
                                // description.
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_AIRPORT_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_AIRPORT_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_AIRPORT_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_BM_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_BM_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_BM_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_ENV_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_ENV_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_ENV_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_GEOMATIC_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_GEOMATIC_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_GEOMATIC_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_GEOTECH_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_GEOTECH_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_GEOTECH_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_HIGHWAY_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_HIGHWAY_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_HIGHWAY_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_RAILWAY_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_RAILWAY_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_RAILWAY_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_WATERRES_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_WATERRES_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_WATERRES_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_STRUCTURES_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_STRUCTURES_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_STRUCTURES_PREF, true);
                                MyApplication.editor.commit();
                            }
                            // This description sets only MOCK_ALL_PREF; the separate per-subject
                            // flags are not touched here.
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_ALL_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_ALL_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_ALL_PREF, true);
                                MyApplication.editor.commit();
                            }
                            if ((pay.get("description").toString().compareToIgnoreCase(ConstDeclaration.MOCK_RCC_PAPERS_BUY) == 0)) {
                                Log.e("description", pay.get("description").toString() + " : " + ConstDeclaration.MOCK_RCC_PAPERS_BUY);
                                ccAvenueEmailIdCur = true;
                                Log.e("email", pay.get("email").toString() + " : " + emailId);
                                MyApplication.editor.putBoolean(ConstDeclaration.MOCK_RCC_PREF, true);
                                MyApplication.editor.commit();
                            }
                        }
                    }
                }
                // The offset advances before the empty check; after an empty page the value is no
                // longer used.
                numberOfElementsToSkip = numberOfElementsToSkip + numberOfElementsToretive;
                if(payments.isEmpty()) {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RazorpayException e) {
            e.printStackTrace();
        }

        return ccAvenueEmailIdCur;
    }
}
