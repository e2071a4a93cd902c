/*
 * Declares no methods, so a class that implements it takes on no obligations.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface StudyModelModel {

}
