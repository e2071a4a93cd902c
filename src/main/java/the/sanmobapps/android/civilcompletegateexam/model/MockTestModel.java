/*
 * Contract for one question record in a mock test, stored as strings except the int question type,
 * carrying answer, status, result, session and timing fields.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface MockTestModel {
    String getQuestionSession();
    void setQuestionSession(String questionSession);
    /**
     * getQuestoinPaper and getQuestionPaper are separate methods with their own setters, so every
     * implementation must supply both pairs.
     */
    String getQuestoinPaper();
    void setQuestoinPaper(String questionPaper);
    String getQuestionNumber();
    void setQuestionNumber(String questionNumber);
    String getGiveAnswer();
    void setGivenAnswer(String givenAnswer);
    String getTotalTime();
    void setTotalTime(String totalTime);
    String getDateAndTime();
    void setDateAnTime(String dateAnTime);
    /**
     * getSession is declared alongside getQuestionSession, and each must be implemented.
     */
    String getSession();
    void setSession(String session);
    String getCorrectAnswer();
    void setCorrectAnswer(String correctAnswer);
    String getQuestionStatus();
    void setQuestionStatus(String status);
    String getQuestionResult();
    void setQuestionResult(String result);
    int getQuestionType();
    void setQuestionType(int type);
    String getQuestionPaper();
    void setQuestionPaper(String questionPaper);
    String getStartTime();
    void setStartTime(String startTime);
    String getEndTime();
    void setEndTime(String endTime);


}
