/*
 * Stores one question's record in an exam attempt and serves it through MockTestModel and
 * Question, whose accessors read and write the same fields. Public fields can be set directly or
 * through their setters with the same effect; the four private fields are reachable only through
 * accessors. questoinPaper and questionPaper are separate fields with separate accessor pairs. A
 * value set through one pair is therefore not seen through the other. Unset Strings read as null
 * and unset ints as 0.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.MockTestModel;
import the.sanmobapps.android.civilcompletegateexam.model.Question;

/**
 * One answered (or skipped) question of an exam or mock-test attempt: a row of mockTestTable keyed
 * by questionSession, with the attempt's id in session. answerPaper, year and numberOfQuestions are
 * kept on the object only; mockTestTable has no columns for them.
 */
public class MockTestEntity implements MockTestModel, Question {

    /**
     * Free text; this class does no parsing or format check on it.
     */
    public String dateAndTime;
    public String session;
    public String questionResult;
    public String questionSession;
    /**
     * Held as a String here, while QuestionEntity holds its number as an int, so copying between
     * the two needs a conversion.
     */
    public String questionNumber;
    public String correctAnswer;
    /**
     * Read through getGiveAnswer and written through setGivenAnswer; both touch this one field.
     */
    public String givenAnswer;
    public String startTime;
    public String endTime;
    public String totalTime;
    /**
     * Separate from the private questionPaper below; only getQuestoinPaper and setQuestoinPaper
     * touch this field.
     */
    public String questoinPaper;
    public String questionStatus;
    /**
     * 0 when never set, as with marks and numberOfQuestions.
     */
    public int questionType;
    public String questionComplexity;
    public int marks;
    public String topic_name;
    public String subject_name;
    public String paper_type;
    /**
     * Reached only through getQuestionPaper and setQuestionPaper; it shares no storage with
     * questoinPaper.
     */
    private String questionPaper;
    private String answerPaper;
    private String year;
    private int numberOfQuestions;

    @Override
    public String getDateAndTime() {
        return dateAndTime;
    }

    /**
     * Named as the interface it overrides names it; it writes dateAndTime.
     */
    @Override
    public void setDateAnTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public String getQuestionResult() {
        return questionResult;
    }

    @Override
    public void setQuestionResult(String questionResult) {
        this.questionResult = questionResult;
    }

    @Override
    public String getQuestionSession() {
        return questionSession;
    }

    @Override
    public void setQuestionSession(String questionSession) {
        this.questionSession = questionSession;
    }

    @Override
    public String getQuestionNumber() {
        return questionNumber;
    }

    @Override
    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    @Override
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    @Override
    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     * Returns givenAnswer under the shorter name the interface declares.
     */
    @Override
    public String getGiveAnswer() {
        return givenAnswer;
    }

    @Override
    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getTotalTime() {
        return totalTime;
    }

    @Override
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String getQuestoinPaper() {
        return questoinPaper;
    }

    @Override
    public void setQuestoinPaper(String questoinPaper) {
        this.questoinPaper = questoinPaper;
    }

    @Override
    public String getQuestionStatus() {
        return questionStatus;
    }

    @Override
    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    @Override
    public int getQuestionType() {
        return questionType;
    }

    @Override
    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public String getQuestionComplexity() {
        return questionComplexity;
    }

    @Override
    public void setQuestionComplexity(String questionComplexity) {
        this.questionComplexity = questionComplexity;
    }

    @Override
    public int getMarks() {
        return marks;
    }

    @Override
    public void setMarks(int marks) {
        this.marks = marks;
    }

    @Override
    public String getTopic_name() {
        return topic_name;
    }

    @Override
    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    @Override
    public String getSubject_name() {
        return subject_name;
    }

    @Override
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    @Override
    public String getPaper_type() {
        return paper_type;
    }

    @Override
    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    /**
     * Answers Question callers; code that reads getQuestoinPaper gets the other field instead.
     */
    @Override
    public String getQuestionPaper() {
        return questionPaper;
    }

    @Override
    public void setQuestionPaper(String questionPaper) {
        this.questionPaper = questionPaper;
    }

    @Override
    public String getAnswerPaper() {
        return answerPaper;
    }

    @Override
    public void setAnswerPaper(String answerPaper) {
        this.answerPaper = answerPaper;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the last value given to setNumberOfQuestions, or 0; nothing here counts questions.
     */
    @Override
    public int getNumberOfQuestions() {
        return numberOfQuestions;
    }

    @Override
    public void setNumberOfQuestions(int numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }
}
