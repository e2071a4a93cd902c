/*
 * Contract for one question in an exam-mode run, held entirely as strings: number, given and
 * correct answer, timings, session, paper and an answered flag.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface ExamModeModel {
    String getQuestionNumber();
    void setQuestionNumber(String questionNumber);
    /**
     * The given-answer pair is named getGiveAnswer and setGivenAnswer, so search for both
     * spellings when tracing its use.
     */
    String getGiveAnswer();
    void setGivenAnswer(String givenAnswer);
    String getTotalTime();
    void setTotalTime(String totalTime);
    String getDateAndTime();
    void setDateAnTime(String dateAnTime);
    String getSession();
    void setSession(String session);
    String getQuestoinPaper();
    void setQuestoinPaper(String questionPaper);
    String getCorrectAnswer();
    void setCorrectAnswer(String correctAnswer);
    String getStartTime();
    void setStartTime(String startTime);
    String getEndTime();
    void setEndTime(String endTime);
    String getIsAnswered();
    void setIsAnswered(String isAnswered);

}
