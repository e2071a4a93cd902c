package the.sanmobapps.android.civilcompletegateexam.Repository;

/**
 * One topic of a Subject; Subject keeps them in its topic list.
 */
public class Topics {
}
