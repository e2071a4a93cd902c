/*
 * Carries one exam result as six strings (question total, correct, wrong and unanswered counts,
 * plus session and exam type), read and written through the ResultModel accessors.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.ResultModel;

public class ResultEntity implements ResultModel {
    /**
     * All counts are kept as text, so a caller doing arithmetic must parse them and handle a null
     * or non-numeric value there; the fields are public, so direct writes skip the setters.
     */
    public String totalQuestions;
    public String numberOfCorrectAnswers;
    public String numberOfWrongAswers;
    public String numberOfNotAnswered;
    public String session;
    public String examType;

    /**
     * Leaves all six fields null until the setters or direct field writes fill them.
     */
    public ResultEntity() {
    }

    @Override
    public String getTotalQuestions() {
        return totalQuestions;
    }

    @Override
    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    @Override
    public String getNumberOfCorrectAnswers() {
        return numberOfCorrectAnswers;
    }

    @Override
    public void setNumberOfCorrectAnswers(String numberOfCorrectAnswers) {
        this.numberOfCorrectAnswers = numberOfCorrectAnswers;
    }

    @Override
    public String getNumberOfWrongAswers() {
        return numberOfWrongAswers;
    }

    @Override
    public void setNumberOfWrongAswers(String numberOfWrongAswers) {
        this.numberOfWrongAswers = numberOfWrongAswers;
    }

    @Override
    public String getNumberOfNotAnswered() {
        return numberOfNotAnswered;
    }

    @Override
    public void setNumberOfNotAnswered(String numberOfNotAnswered) {
        this.numberOfNotAnswered = numberOfNotAnswered;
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
    public String getExamType() {
        return examType;
    }

    @Override
    public void setExamType(String examType) {
        this.examType = examType;
    }
}
