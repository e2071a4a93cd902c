/*
 * Holds one bookmark as a paper name, a year string and an int number, exposed through the
 * BookmarkModel accessors.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.BookmarkModel;

public class BookmarkEntity implements BookmarkModel {

    public String questionPaper;
    public String year;
    /**
     * Read and written through getBookmarkNumber and setBookmarkNumber; being an int it is 0 until
     * set, while both String fields start null.
     */
    public int number;

    @Override
    public String getQuestionPaper() {
        return questionPaper;
    }

    @Override
    public void setQuestionPaper(String questionPaper) {
        this.questionPaper = questionPaper;
    }

    @Override
    public int getBookmarkNumber() {
        return number;
    }

    @Override
    public void setBookmarkNumber(int number) {
        this.number = number;
    }

    @Override
    public String getBookmarkYear() {
        return year;
    }

    @Override
    public void setBookmarkYear(String year) {
        this.year = year;
    }
}
