/*
 * Plain holder for one question's paper, answer paper, correct answer, type, complexity and marks,
 * with getters and setters that do no checking. It extends the raw LiveData type but never sets or
 * posts a value, so its setters deliver no updates to observers.
 */
package the.sanmobapps.android.civilcompletegateexam.Repository;

import androidx.lifecycle.LiveData;

public class Question extends LiveData{
    private String questionPaper;
    private String answerPaper;
    private String correctAnswer;
    /**
     * questionType and marks default to 0, and the string fields to null, until set.
     */
    private int questionType;
    private String questionComplexity;
    private int marks;


    public String getQuestionPaper() {
        return questionPaper;
    }

    public void setQuestionPaper(String questionPaper) {
        this.questionPaper = questionPaper;
    }

    public String getAnswerPaper() {
        return answerPaper;
    }

    public void setAnswerPaper(String answerPaper) {
        this.answerPaper = answerPaper;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionComplexity() {
        return questionComplexity;
    }

    public void setQuestionComplexity(String questionComplexity) {
        this.questionComplexity = questionComplexity;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

}
