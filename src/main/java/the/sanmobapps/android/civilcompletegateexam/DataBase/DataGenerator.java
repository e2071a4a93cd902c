/*
 * Builds entity lists for seeding the database from JSON files in the app's assets. Each public
 * load method reads one asset into the shared jsonObject field and then calls a fill method that
 * walks that object, so a fill method depends on the load before it, and calls on one instance
 * must not interleave. Question lists come from a per-subject file (mock tests) or from one file
 * of all previous years, while subjects, topics and years all come from allsubject.json; paper
 * types are a fixed list. JSON errors either propagate as JSONException or are logged, leaving a
 * partly filled list.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.PaperTypeEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.YearEntity;
import the.sanmobapps.android.civilcompletegateexam.MyApplication;

/**
 * Generates data to pre-populate the database
 */
public class DataGenerator {
    /**
     * Each fill call replaces these three lists with new ones, so a later call never adds to an
     * earlier call's result.
     */
    List<SubjectEntity> subjectObjectList = null;
    List<TopicEntity> topicObjectList = null;
    List<QuestionEntity> questionList = null;
    /**
     * Unlike the lists above, these two are created once and only appended to.
     */
    List<YearEntity> yearEntities = new ArrayList<YearEntity>();
    List<PaperTypeEntity> paperTypeEntities = new ArrayList<PaperTypeEntity>();
    /**
     * Subject of the last per-subject file parsed by fillObjectLists; its name is stamped onto
     * every mock-test question built from that file.
     */
    SubjectEntity subjectObj;

    /**
     * Last asset parsed; each load method sets it and the fill method it calls next reads it.
     */
    JSONObject jsonObject;

    /**
     * Maps an exact, case-sensitive subject key to its asset file and parses it; ten keys go
     * through the mock-test parser and PreviousPapers goes through the previous-year parser. Any
     * other key returns null rather than an empty list, and malformed JSON in the chosen file is
     * thrown as JSONException.
     */
    public List<QuestionEntity> loadQuesetionList(String subject) throws JSONException {
        if(subject.compareTo("Airport")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("airport.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Railway")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("railway.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Geomatics")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("geomatics.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Geotech")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("geotech.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Highway")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("highway.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("RCC")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("rcc.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Environment")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("environment.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("WaterResource")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("waterresource.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("BuildingMaterial")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("bm.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("Structure")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("structure.json"));
            return fillObjectLists();
        }
        else if(subject.compareTo("PreviousPapers")==0) {
            jsonObject = new JSONObject(loadJSONFromAsset("allPreviousYears.json"));
            return fillPreviousYears();
        }
        return null;
    }

    /**
     * Flattens the previousYears array so that every question inherits its entry's year and
     * question count; a year entry holding two questions yields two entities with the same year. A
     * missing required key throws JSONException to the caller, with no partial result.
     */
    public List<QuestionEntity> fillPreviousYears() throws JSONException {
        List<QuestionEntity> qlist = new ArrayList<>();
        Map<String, Object> map = null;
        JSONArray jsonArray = jsonObject.getJSONArray("previousYears");
        for(int i =0; i<jsonArray.length();i++) {
            JSONObject jObj = jsonArray.getJSONObject(i);
            String year = jObj.getString("year");
            int numberofquestions = jObj.getInt("numberofQuestions");
            JSONArray questionsArray = jObj.getJSONArray("questions");
            for(int j=0; j < questionsArray.length();j++) {
                QuestionEntity question = new QuestionEntity();
                map = new HashMap<>();
                JSONObject questionObject = questionsArray.getJSONObject(j);
                Log.d("question_paper", questionObject.getString("question_paper"));
                {
                    Log.d("year", year);
                    question.setYear(year);
                    map.put("year",year);
                }
                question.setNumberOfQuestions(numberofquestions);
                map.put("numberofQuestions",numberofquestions);
                // Here the question number comes from the file, whereas mock-test questions are
                // numbered by position.
                question.setQuestionNumber(questionObject.getInt("question_number"));
                map.put("question_number",questionObject.getInt("question_number"));
                question.setQuestionPaper(questionObject.getString("question_paper"));
                map.put("question_paper",questionObject.getString("question_paper"));
                question.setAnswerPaper(questionObject.getString("answer_paper"));
                map.put("answer_paper",questionObject.getString("answer_paper"));
                // optString lets a question without an answer key through instead of throwing.
                question.setCorrectAnswer(questionObject.optString("answer"));
                map.put("answer",questionObject.optString("answer"));
                // The boolean type is inverted into the numeric type: false stores 1 and true
                // stores 0.
                question.setQuestionType(questionObject.getBoolean("type")==false?1:0);
                map.put("type",questionObject.getString("type"));
                question.setSubject_name(questionObject.getString("subject_name"));
                map.put("subject_name", questionObject.getString("subject_name"));
                question.setMarks(questionObject.getInt("marks"));
                map.put("marks",questionObject.getInt("marks"));
                // Previous-year questions carry no topic, and these fixed markers separate them
                // from mock tests, which use year None and paper type MockTest.
                question.setTopic_name("None");
                map.put("topic_name", "None");
                question.setPaper_type("PreviousYear");
                map.put("paper_type","PreviousYear");
                qlist.add(question);
            }
        }
        return qlist;
    }

    /**
     * Reads the whole asset into memory with a single read sized by available() and decodes it as
     * UTF-8. An IOException is logged and yields null, which every caller passes straight to the
     * JSONObject constructor.
     */
    String loadJSONFromAsset(String jsonfile) {
        String json = null;
        try {
            InputStream is = MyApplication.getAppContext().getAssets().open(jsonfile);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Log.d("Exeception", "Exception");
            ex.printStackTrace();
            return null;
        }
        // Logs the full file contents on every load.
        Log.d("Value", json);
        return json;
    }

    /**
     * Subjects, topics and years all read allsubject.json, and each call parses the file again.
     */
    public List<SubjectEntity> loadAllSubject() throws JSONException {
        jsonObject = new JSONObject(loadJSONFromAsset("allsubject.json"));
        return fillSubjectObjectList();
    }

    /**
     * Builds a fresh list from the allsubject array; if that key is absent the list is empty
     * rather than null. Every subject starts as NOT_PURCHASED whatever the file says, and a
     * missing subjectName, price, description or purchaseStr throws.
     */
    List<SubjectEntity> fillSubjectObjectList() throws JSONException {

        final Random sRandom = new Random();

        subjectObjectList = new ArrayList<SubjectEntity>();

        if(jsonObject.has("allsubject")) {
            JSONArray subjectArray = jsonObject.getJSONArray("allsubject");
            for(int i=0; i<subjectArray.length(); i++) {
                SubjectEntity subject = new SubjectEntity();
                subject.setName(subjectArray.getJSONObject(i).getString("subjectName"));
                subject.setPrice(subjectArray.getJSONObject(i).getString("price"));
                subject.setDescription(subjectArray.getJSONObject(i).getString("description"));
                subject.setPurchaseStatus("NOT_PURCHASED");
                subject.setPurchaseStr(subjectArray.getJSONObject(i).getString("purchaseStr"));
                subjectObjectList.add(subject);
            }
        }

        return subjectObjectList;
    }

    public List<TopicEntity> loadAllTopics() throws JSONException {
        jsonObject = new JSONObject(loadJSONFromAsset("allsubject.json"));
        return fillTopicObjectList();
    }

    /**
     * Emits one topic for each string in each subject's topiclist, tagged with that subject's
     * name: subject A with topiclist [X, Y] gives (A, X) and (A, Y). Subjects without a topiclist
     * are skipped.
     */
    List<TopicEntity> fillTopicObjectList() throws JSONException {

        final Random sRandom = new Random();
        topicObjectList = new ArrayList<TopicEntity>();

        // Carries over between subjects: an entry with topics but no subjectName reuses the
        // previous subject's name, or the literal text null if it is the first such entry.
        String subjectNameItem="null";

        if(jsonObject.has("allsubject")) {
            JSONArray subArray = jsonObject.getJSONArray("allsubject");
            Log.d("Topics length",Integer.toString(subArray.length()));
            for(int j=0; j<subArray.length(); j++) {
                if(subArray.getJSONObject(j).has("topiclist")) {
                    JSONArray subjectArray = subArray.getJSONObject(j).getJSONArray("topiclist");
                    if(subArray.getJSONObject(j).has("subjectName")) {
                        subjectNameItem = subArray.getJSONObject(j).get("subjectName").toString();
                    }
                    Log.d("Topics length",Integer.toString(subjectArray.length()));
                    for(int i=0; i<subjectArray.length(); i++) {
                        TopicEntity topic = new TopicEntity();
                        topic.setSubject_name(subjectNameItem);
                        Log.d("Topics subjectName", subjectNameItem);
                        topic.setName(subjectArray.getString(i));
                        Log.d("Topics name", topic.getName());
                        topicObjectList.add(topic);
                    }
                }
            }
        }

        return topicObjectList;
    }

    /**
     * Parses a per-subject file of named topics, each with a questions array, into mock-test
     * questions. A JSONException is caught and logged, so the caller gets the questions built
     * before the failure instead of an exception.
     */
    List<QuestionEntity> fillObjectLists() {
        try {
            {
                Log.d("getPaper","Entered");

                Log.d("printobj",jsonObject.toString());
                questionList = new ArrayList<>();

                if(jsonObject.has("name"))
                {
                    // Only replaced when the file has a name; otherwise the subject from an
                    // earlier call remains.
                    subjectObj = new SubjectEntity();
                    subjectObj.setName(jsonObject.getString("name"));;
                }
                if(jsonObject.has("topics")) {
                    JSONArray topicsArray = jsonObject.getJSONArray("topics");
                    Log.d("topicsArray",Integer.toString(topicsArray.length()));
                    List<TopicEntity> topicList = new ArrayList<>();
                    for(int i = 0; i< topicsArray.length();i++)
                    {
                        JSONObject object = topicsArray.getJSONObject(i);
                        TopicEntity topic = new TopicEntity();
                        if(object.has("name")) {
                            topic.setName(object.getString("name"));
                            Log.d("setName","setting topic name");
                        }
                        if(object.has("questions")) {
                            JSONArray questionsArray = object.getJSONArray("questions");
                            QuestionEntity question = null;
                            Log.d("NoQuestions",Integer.toString(questionsArray.length()));
                            for(int k=0; k<questionsArray.length();k++) {
                                JSONObject questionObject = questionsArray.getJSONObject(k);
                                Log.d("question_paper",questionObject.getString("question_paper"));
                                question = new QuestionEntity();
                                // Numbered by position within the topic, starting at 0, so
                                // numbering restarts for each topic.
                                question.setQuestionNumber(k);
                                // The file stores page names without an extension, and .html is
                                // appended to both the answer and the question page, so q12
                                // becomes q12.html.
                                question.setAnswerPaper(questionObject.getString("answer_paper")+".html");
                                question.setQuestionPaper(questionObject.getString("question_paper")+".html");
                                question.setQuestionType(questionObject.getInt("type"));
                                question.setCorrectAnswer(questionObject.getString("answer"));
                                question.setQuestionComplexity(questionObject.getString("complexity"));
                                // Subject name comes from the file's top-level name and topic name
                                // from the enclosing topic.
                                question.setSubject_name(subjectObj.getName());
                                question.setTopic_name(topic.getName());
                                question.setYear("None");
                                question.setPaper_type("MockTest");
                                questionList.add(k,question);
                            }
                        }
                    }
                }
            }
        } catch (JSONException je) {
            Log.e("Json Error: ", je.getMessage());
        }
        Log.d("getPaper","Exiting");
        return questionList;
    }

    /**
     * Produces one entity per year and subject. If parsing fails, jsonObject keeps whatever was
     * loaded before. Results append to the field list, so repeated calls add duplicate entries.
     */
    public List<YearEntity> loadAllYear () {
        try {
            jsonObject = new JSONObject(loadJSONFromAsset("allsubject.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing years key returns the list unchanged; a malformed entry ends the loop but
            // keeps the entities added so far.
            if(jsonObject.has("years")) {
                JSONArray yearsArray = jsonObject.getJSONArray("years");
                {
                    for(int i=0;i<yearsArray.length();i++) {
                        // This local shadows the field, so the parsed asset held in jsonObject is
                        // left unchanged while each year entry is read.
                        JSONObject jsonObject = yearsArray.getJSONObject(i);
                        String year = jsonObject.getString("year");
                        JSONArray subjectArray = jsonObject.getJSONArray("subjects");
                        // Each listed subject of the year gets an entity of its own.
                        for (int j =0; j<subjectArray.length(); j++) {
                            YearEntity yearEntity = new YearEntity();
                            yearEntity.setYear(year);
                            yearEntity.setSubject(subjectArray.getString(j));
                            yearEntities.add(yearEntity);
                        }
                    }
                }
            }

        } catch (JSONException je) {
            Log.e("Json Error: ", je.getMessage());
        }

        return yearEntities;
    }

    /**
     * Adds the three fixed paper types Morning, Evening and None in that order; like loadAllYear
     * it appends to the field list, so a second call returns six entries.
     */
    public List<PaperTypeEntity> loadAllPaperType() {
        String[] paper_type = {"Morning","Evening","None"};
        for (int i=0; i<paper_type.length; i++ ) {
            String paper = paper_type[i];
            PaperTypeEntity entity = new PaperTypeEntity();
            entity.setPaperType(paper);
            paperTypeEntities.add(entity);
        }
        return paperTypeEntities;
    }
}
