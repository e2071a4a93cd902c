/*
 * Lists subjects as mock-test rows with their name and price, alongside a parallel status list in
 * which "0" marks a row that is not bought. Tapping a row sets the subject on the activity's
 * TopicViewModel, stores it in shared preferences, and observes that subject's topic LiveData.
 * When non-null topics arrive, a row whose status is "1" gets a set-up dialog; there the user
 * picks a question count and a topic, both saved to preferences, and Done starts TestActivity once
 * both are present. Any other status gets a purchase dialog showing the subject's HTML
 * description. Its pay button opens PaymentActivity with the price, subject, details and a random
 * order id. The adapter's Activity must be a MockTestActivity, because it is cast to one for the
 * ViewModel and the observer.
 */
package the.sanmobapps.android.civilcompletegateexam.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import the.sanmobapps.android.civilcompletegateexam.Activities.MockTestActivity;
import the.sanmobapps.android.civilcompletegateexam.Activities.PaymentActivity;
import the.sanmobapps.android.civilcompletegateexam.Activities.TestActivity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ServiceUtility;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;
import the.sanmobapps.android.civilcompletegateexam.R;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.TopicViewModel;

public class AdapterMockTest extends RecyclerView.Adapter<AdapterMockTest.MyViewHolder> {

    /**
     * Held as an Activity because the click path casts it to MockTestActivity; any other activity
     * type would fail on that cast.
     */
    Activity context;
    /**
     * One status string per subject, read at the same index as namelist.
     */
    List<String> statuslist;
    List<SubjectEntity> namelist;
    List imagelist;
    LayoutInflater inflater;
    /**
     * Subject of the most recently tapped row. The topic listeners read this field each time they
     * run, rather than a copy taken when their dialog was built.
     */
    String subjectName;

    public AdapterMockTest(Activity ctx, List<SubjectEntity> namelist, List<String> statuslist){

        this.context = ctx;
        this.namelist = namelist;
        this.statuslist = statuslist;

        inflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mock_test, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textViewTitle.setText(namelist.get(position).getName());
        holder.textViewPrice.setText("\u20B9 "+namelist.get(position).getPrice());

        // Status "0" keeps the price and cart icon. Any other value swaps the price for
        // "Purchased" in dark gray and hides the cart; both branches use the same border.
        if(statuslist.get(position).equals("0")) {
            holder.item.setBackground(context.getResources().getDrawable(R.drawable.border2));
        }
        else {
            holder.item.setBackground(context.getResources().getDrawable(R.drawable.border2));
            holder.textViewPrice.setText("Purchased");

            holder.textViewPrice.setTextColor(Color.DKGRAY);
            holder.cart.setVisibility(View.GONE);
        }

        // item click functionality:
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ViewModelProviders.of with the activity returns the ViewModel scoped to that
                // activity, so every tap reuses one TopicViewModel.
                TopicViewModel topicViewModel = ViewModelProviders.of((MockTestActivity) context).get(TopicViewModel.class);

                subjectName = namelist.get(position).getName();
                topicViewModel.setSubjectName(subjectName);

                // The subject name is saved before the topics load, so it is already stored when
                // the dialogs open.
                MyApplication.editor.putString(ConstDeclaration.SELECTED_SUBJECT_NAME, namelist.get(position).getName());
                MyApplication.editor.commit();

                // The LiveData is handed to subscribeUi, which builds the dialog when the topic
                // list arrives.
                LiveData<List<TopicEntity>> topliclist = topicViewModel.getTopicList(subjectName);
                subscribeUi(topliclist, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from namelist, so statuslist must have at least as many entries.
        return namelist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView cart;
        TextView textViewTitle, textViewPrice, contactName, contactNumber;
        LinearLayout item;
        Button follow;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            textViewTitle = (TextView) itemView.findViewById(R.id.title);
            textViewPrice = (TextView) itemView.findViewById(R.id.price);
            cart = (ImageView) itemView.findViewById(R.id.cart);
        }
    }

    /**
     * Observes with the activity as lifecycle owner, so onChanged runs only while it is started.
     * Each non-null emission builds and shows a fresh dialog for the row at pos; a null list shows
     * nothing.
     */
    private void subscribeUi(LiveData<List<TopicEntity>> topicListLiveData, int pos) {
        // Show the test or purchase dialog once the topics are loaded
        topicListLiveData.observe((MockTestActivity) context, new Observer<List<TopicEntity>>() {
            @Override
            public void onChanged(@Nullable List<TopicEntity> topics) {

                if (topics != null) {

                    // Holds the topic names as plain strings. It is final so the nested listeners
                    // share this one list, which the Previous Papers branch below rewrites in
                    // place.
                    final List<String> temp_topicList = new ArrayList<String>();
                    Log.d("Topics size", Integer.toString(topics.size()));
                    for (TopicEntity topicEntity : topics) {
                        temp_topicList.add(topicEntity.getName());
                    }

                    // Status "1" opens the test set-up dialog; any other value falls through to
                    // the purchase dialog.
                    if(statuslist.get(pos).equals("1")){

                        final Dialog dialog = new Dialog(context, android.R.style.Theme_Dialog);
                        //It enables the layout that floats on the interface and supports transparency effect
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // The no-title feature has to be requested before setContentView, since
                        // the platform rejects feature requests once content is added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_mocktest);
                        dialog.setCanceledOnTouchOutside(true);

                        TextView close = (TextView) dialog.findViewById(R.id.close);
                        TextView done = (TextView) dialog.findViewById(R.id.done);
                        final TextView mockNumText = (TextView) dialog.findViewById(R.id.mockNumSelection);
                        final TextView mockTopicSelectionText = (TextView) dialog.findViewById(R.id.mockTopicSelection);
                        final LinearLayout mockTopicSelectionLayout = (LinearLayout) dialog.findViewById(R.id.mockTopicSelectionLayout);





                        // Each set-up starts with no count and no topic, so nothing is left from an
                        // earlier subject. With zero or one topic there is nothing to choose, so
                        // the topic row is hidden and the subject name is the topic.
                        MyApplication.editor.remove(ConstDeclaration.SELECTED_NUM_QUESTIONS);
                        MyApplication.editor.remove(ConstDeclaration.SELECTED_TOPIC_NAME);
                        if(temp_topicList.size() <= 1) {
                            mockTopicSelectionLayout.setVisibility(View.GONE);
                            MyApplication.editor.putString(ConstDeclaration.SELECTED_TOPIC_NAME, namelist.get(pos).getName());
                        }
                        // A single commit writes the two removals, and the possible topic default,
                        // together.
                        MyApplication.editor.commit();

                        mockNumText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            // The stored value is the label itself, for example "20 Questions",
                            // not a bare number.
                            final List<String> numQuestions = new ArrayList<String>();
                            numQuestions.add("5 Questions");
                            numQuestions.add("10 Questions");
                            numQuestions.add("20 Questions");
                            numQuestions.add("30 Questions");
                            numQuestions.add("40 Questions");
                            numQuestions.add("50 Questions");


                                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, numQuestions);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);



                            // which is the index into numQuestions, so getItem returns the tapped
                            // label, which is shown on the row and saved.
                            builder.setAdapter(adapter, (dialog, which) -> {
                                String selectedNumQuestions = adapter.getItem(which);
                                mockNumText.setText(selectedNumQuestions);
                                Log.d("numQuestions", selectedNumQuestions);
                                MyApplication.editor.putString(ConstDeclaration.SELECTED_NUM_QUESTIONS, selectedNumQuestions);
                                MyApplication.editor.commit();
                            });
                            builder.show();
                            }
                        });

                        mockTopicSelectionText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Log.d("Subject Name", subjectName);
                                // Only the subject "Previous Papers", matched case-insensitively,
                                // has its raw topic names swapped for display names before the
                                // list is shown.
                                if(subjectName.compareToIgnoreCase("Previous Papers") == 0){

                                    Log.d("Subject Name", subjectName);

                                    for(int i=0; i<temp_topicList.size(); i++)
                                    {
                                        String mapped_topic = mapPreviousYearTopicToActualTopic(temp_topicList.get(i));
                                        // names already mapped on an earlier click have no entry and stay as they are
                                        if (mapped_topic != null) {
                                            Log.d("Subject Name", mapped_topic);
                                            temp_topicList.set(i, mapped_topic);
                                        }

                                    }
                                }
                                    // The picker opens only when there are two or more topics and
                                    // the first one is not just the subject name; otherwise the
                                    // subject name itself is saved as the topic. For example, a
                                    // one-topic subject takes the else branch.
                                    if (temp_topicList.size() > 1 && temp_topicList.get(0).compareTo(namelist.get(pos).getName()) != 0)
                                    {
                                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, temp_topicList);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    builder.setAdapter(adapter, (dialog, which) -> {
                                    String selectedTopicName = adapter.getItem(which);
                                        mockTopicSelectionText.setText(selectedTopicName);
                                    Log.d("TopicName", selectedTopicName);

                                    if(subjectName.compareToIgnoreCase("Previous Papers") != 0)
                                    {
                                    // Saves the key from mapTopicToActualTopicName, for example
                                    // "Consolidation" becomes "topic5". A name missing from that
                                    // map yields null, and putString with null acts as a removal,
                                    // so Done would then ask for a topic again.
                                    MyApplication.editor.putString(ConstDeclaration.SELECTED_TOPIC_NAME, mapTopicToActualTopicName(selectedTopicName));
                                    MyApplication.editor.commit();
                                    }
                                    else
                                    {
                                        // Previous Papers saves the list entry at which, which is
                                        // the display name the adapter showed.
                                        MyApplication.editor.putString(ConstDeclaration.SELECTED_TOPIC_NAME, temp_topicList.get(which));
                                        MyApplication.editor.commit();
                                    }

                                    });
                                    builder.show();
                                }
                                else
                                {
                                    MyApplication.editor.putString(ConstDeclaration.SELECTED_TOPIC_NAME, namelist.get(pos).getName());
                                    MyApplication.editor.commit();
                                }
                            }
                        });


                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A test starts only once a count and a topic are picked. The
                                // dialog stays open behind TestActivity.
                                if (!MyApplication.sharedPreferences.contains(ConstDeclaration.SELECTED_NUM_QUESTIONS)
                                        || !MyApplication.sharedPreferences.contains(ConstDeclaration.SELECTED_TOPIC_NAME)) {
                                    Toast.makeText(context, "Choose the number of questions and the topic", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Both keys are present here, so TestActivity starts with the
                                // count and topic already committed.
                                context.startActivity(new Intent(context, TestActivity.class));
                            }
                        });

                        dialog.show();

                    }
                    else {
                        final Dialog dialog = new Dialog(context, android.R.style.Theme_Dialog);
                        //It enables the layout that floats on the interface and supports transparency effect
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_box_buildingmaterial);
                        dialog.setCanceledOnTouchOutside(true);


                        WebView feturename = (WebView) dialog.findViewById(R.id.feature);
                        // The description is rendered straight from the entity's HTML string with
                        // no base URL.
                        feturename.loadDataWithBaseURL(null, namelist.get(pos).getDescription(), "text/html", "utf-8", null);
                        WebSettings wSettings = feturename.getSettings();
                        wSettings.setBuiltInZoomControls(true);

                        Button paynow = (Button) dialog.findViewById(R.id.pay_now);
                        TextView close = (TextView) dialog.findViewById(R.id.close);

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();

                            }
                        });

                        // setHint sets only the hint, which the button shows while it has no text
                        // of its own.
                        paynow.setHint(namelist.get(pos).getPrice() + " - PAY NOW");
                        paynow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is cancelled before PaymentActivity starts, so it is
                                // not left open behind the payment screen.
                                dialog.cancel();

                                Intent sendIntent = new Intent(context, PaymentActivity.class);

                                sendIntent.putExtra("amount", namelist.get(pos).getPrice());
                                sendIntent.putExtra("SUBJECT", namelist.get(pos).getName());
                                sendIntent.putExtra("DETAILS", namelist.get(pos).getPurchaseStr());
                                // The order id is a random number from ServiceUtility.randInt with
                                // bounds 0 and 9999999, passed as text.
                                sendIntent.putExtra("order_id", Integer.toString(ServiceUtility.randInt(0, 9999999)));
                                sendIntent.putExtra("currency", "INR");
                                context.startActivity(sendIntent);
                            }
                        });

                        dialog.show();
                    }
                }
            }
        });

    }

    /**
     * Maps a topic's display name to its key, from "topic1" to "topic14". The match is exact,
     * including case and spelling, and any other name returns null. The map is rebuilt on every
     * call.
     */
    private String mapTopicToActualTopicName(String topicName)
    {
        Map<String, String> topicMap = new HashMap<String, String>();
        topicMap.put("Properties Of Soil", "topic1");
        topicMap.put("Soil classification", "topic2");
        topicMap.put("Effective Stress", "topic3");
        topicMap.put("Effective Stress & Capilarity and permeability of soils", "topic4");
        topicMap.put("Consolidation", "topic5");
        topicMap.put("Seepage Analysis", "topic6");
        topicMap.put("Compaction", "topic7");
        topicMap.put("Stress distribuion in soils", "topic8");
        topicMap.put("Shear strength", "topic9");
        topicMap.put("Earth Pressure Theory", "topic10");
        topicMap.put("Stability Analysis of slope", "topic11");
        topicMap.put("Shallow foundation and bearing", "topic12");
        topicMap.put("Pile Foundations", "topic13");
        topicMap.put("Soil investigations", "topic14");

        return topicMap.get(topicName);
    }

    /**
     * Maps the raw Previous Papers topic names, such as "PGeotech", to display names such as
     * "Geotech". Any other name returns null, which the caller treats as already mapped.
     */
    private String mapPreviousYearTopicToActualTopic(String topicName)
    {
        Map<String, String> topicMap = new HashMap<String, String>();
        topicMap.put("PMaths", "Maths");
        topicMap.put("PStructure", "Structures");
        topicMap.put("PGeotech", "Geotech");
        topicMap.put("PWaterResource", "Water Resource(FM/HYDROLOGY/IRRIGATION)");
        topicMap.put("PEnvironmental", "Environmental");
        topicMap.put("PGeneralAptitude", "General Aptitude");
        topicMap.put("PSteel", "Steel");
        topicMap.put("PSurveying", "Surveying");
        topicMap.put("PTransportation", "Transportation");

        return topicMap.get(topicName);
    }
}
