/*
 * Contract for a bookmark: year and question-paper strings plus an int number, each with a getter
 * and setter.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface BookmarkModel {
    String getBookmarkYear();
    void setBookmarkYear(String year);
    String getQuestionPaper();
    void setQuestionPaper(String paper);
    int getBookmarkNumber();
    void setBookmarkNumber(int num);
}
