/*
 * Starts a payment with the Razorpay Checkout SDK and reacts to its result through the
 * PaymentResultListener callbacks on this activity. onCreate reads the order from the intent
 * extras into fields, builds the checkout options and opens the gateway. The gateway then calls
 * back onPaymentSuccess or onPaymentError. Success runs the database writes on a background
 * thread, then hops back to the UI thread to toast and close. Any failure, including one while
 * starting, ends in onPaymentError, which toasts and closes. The fields are filled in onCreate and
 * read by the success callback, so they hold whatever the launching intent carried.
 */
package the.sanmobapps.android.civilcompletegateexam.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.Date;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PurchaseEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.PurchaseViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.SubjectViewModel;

/**
 * Hands the order (amount, subject, purchase description, order id, currency) to the payment
 * gateway. Only a payment the gateway confirms marks the subject, or every subject for "AllTest",
 * as PURCHASED and stores the purchase; otherwise nothing is recorded.
 */
public class PaymentActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * Set once in onCreate from intent extras. amount keeps the whole-unit string as sent and is
     * stored unchanged in the purchase record, while only the gateway options carry it multiplied
     * by 100.
     */
    String amount, subject, details;
    SubjectViewModel subjectViewModel;
    PurchaseViewModel purchaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Processing payment...");
        setContentView(message);

        amount = getIntent().getStringExtra("amount");
        subject = getIntent().getStringExtra("SUBJECT");
        details = getIntent().getStringExtra("DETAILS");
        // Both view models are scoped to this activity, and the background task in
        // onPaymentSuccess reuses them.
        subjectViewModel = ViewModelProviders.of(this).get(SubjectViewModel.class);
        purchaseViewModel = ViewModelProviders.of(this).get(PurchaseViewModel.class);

        // A JSON error or an amount that is not an integer string lands in the catch below. For
        // example, "499" goes out as 49900, while a null or "49.9" amount makes Integer.parseInt
        // throw NumberFormatException.
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", details);
            options.put("currency", getIntent().getStringExtra("currency"));
            // The gateway takes the amount in paise.
            options.put("amount", Integer.parseInt(amount) * 100);
            // The order id and subject travel with the payment as gateway notes, next to the
            // description built from the DETAILS extra.
            options.put("notes", new JSONObject().put("order_id", getIntent().getStringExtra("order_id")).put("subject", subject));
            Checkout checkout = new Checkout();
            // The key must be set before open, which hands control to the gateway's checkout
            // screen.
            checkout.setKeyID(ConstDeclaration.RAZORPAY_API_KEY);
            checkout.open(this, options);
        } catch (JSONException | NumberFormatException e) {
            Log.e("Payment", "Error in starting the payment", e);
            // A start failure goes through the same path as a gateway failure, with code 0 and the
            // exception text, so the user sees the toast and the screen closes without recording
            // anything.
            onPaymentError(0, e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(final String razorpayPaymentId) {
        // The Room writes run off the main thread. AsyncTask.execute queues the Runnable on
        // AsyncTask's shared serial executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // compareTo returning 0 means an exact, case-sensitive match with "AllTest". Any
                // other value is treated as a single subject name.
                if (subject.compareTo("AllTest") == 0) {
                    for (SubjectEntity subjectEntity : subjectViewModel.getAllSubjectObjects()) {
                        subjectEntity.setPurchaseStatus("PURCHASED");
                        subjectViewModel.updateSubject(subjectEntity);
                    }
                    // The all-tests flag goes to shared preferences. commit writes synchronously,
                    // which is acceptable here because this runs on the background thread.
                    MyApplication.editor.putBoolean("MOCK_ALL_TEST_PURCHASE_FLAG", true);
                    MyApplication.editor.commit();
                } else {
                    // The subject row is looked up by its name, which is the primary key subName
                    // of subjectTable.
                    SubjectEntity subjectEntity = subjectViewModel.getSubject(subject);
                    subjectEntity.setPurchaseStatus("PURCHASED");
                    subjectViewModel.updateSubject(subjectEntity);
                }
                PurchaseEntity purchaseEntity = new PurchaseEntity();
                purchaseEntity.setAmount(amount);
                // The timestamp is stored as text in the device's default date-time format, not as
                // a sortable value.
                purchaseEntity.setDateTime(DateFormat.getDateTimeInstance().format(new Date()));
                purchaseEntity.setSubject(subject);
                // The gateway's payment id becomes transaction_Id, the primary key of
                // purchaseTable, so each confirmed payment yields its own row.
                purchaseEntity.setTransaction_Id(razorpayPaymentId);
                purchaseEntity.setPurchase_status("PURCHASED");
                purchaseEntity.setStatus("SUCCESS");
                purchaseViewModel.savePurchase(purchaseEntity);
                // Toasts and finish must run on the UI thread, so they are posted back after the
                // writes complete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PaymentActivity.this, "Payment successful", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // The gateway's response text is shown as is, then the activity closes with no purchase
        // stored.
        Toast.makeText(this, "Payment failed: " + response, Toast.LENGTH_LONG).show();
        finish();
    }
}
