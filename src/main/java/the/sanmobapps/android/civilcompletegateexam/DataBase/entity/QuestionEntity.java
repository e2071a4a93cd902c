/*
 * Holds one question of the question bank, reached either through the Question interface or
 * directly through the public fields, both touching the same storage. The question number
 * accessors are declared here alone and are not interface overrides. Unset int fields read 0 and
 * unset Strings null.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.Question;

/**
 * One row of the questions table, keyed by questionPaper. Mock-test questions carry year "None";
 * previous-year questions carry topic "None".
 */
public class QuestionEntity implements Question {

    /**
     * An int, unlike the String question number in MockTestEntity, so values moving between the
     * two need conversion.
     */
    public int questionNumber;
    public String questionPaper;
    public String answerPaper;
    public String correctAnswer;
    /**
     * An int code; 0 when never set.
     */
    public int questionType;
    public String questionComplexity;
    public int marks;
    public String subject_name;
    public String topic_name;
    public String paper_type;
    public String year;
    /**
     * Kept on each question object as given; this class does not count or derive it.
     */
    public int numberOfQuestions;

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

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
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    @Override
    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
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
    public String getSubject_name() {
        return subject_name;
    }

    @Override
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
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
    public String getPaper_type() {
        return paper_type;
    }

    @Override
    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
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
     * Returns the value last set, or 0.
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
