/*
 * Wraps a single Question reference, which stays null until setQuestion is called.
 */
package the.sanmobapps.android.civilcompletegateexam.Repository;

public class Questions {
    Question question;

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
