/*
 * Contract for an exam result summary identified by session and exam type; its counts are Strings,
 * so callers must parse them before adding or comparing.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface ResultModel {
    String getSession();
    void setSession(String session);
    String getTotalQuestions();
    void setTotalQuestions(String totalQuestions);
    String getNumberOfCorrectAnswers();
    void setNumberOfCorrectAnswers(String numCorrectAns);
    String getNumberOfWrongAswers();
    void setNumberOfWrongAswers(String NumWrongAns);
    String getNumberOfNotAnswered();
    void setNumberOfNotAnswered(String notAns);
    String getExamType();
    void setExamType(String examType);


}
