/*
 * Contract for a question entry with marks, question count and type as ints, and the remaining
 * fields, including question and answer text, as strings.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface Question
{
    /**
     * Setters come first and getters follow, and each setter has a getter with a matching name and
     * type.
     */
    void setMarks(int mark);
    void setNumberOfQuestions(int num);
    void setYear(String year);
    void setPaper_type(String type);
    void setTopic_name(String name);
    void setSubject_name(String name);
    void setQuestionPaper(String question);
    void setCorrectAnswer(String answer);
    void setAnswerPaper(String answer);
    void setQuestionType(int type);
    void setQuestionComplexity(String com);


    int getMarks();
    int getNumberOfQuestions();
    String getYear();
    String getPaper_type();
    String getTopic_name();
    String getSubject_name();
    String getQuestionPaper();
    String getAnswerPaper();
    String getCorrectAnswer();
    int getQuestionType();
    String getQuestionComplexity();
}
