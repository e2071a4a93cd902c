/*
 * Data-binding property id table whose only entry, _all, is 0.
 */
package the.sanmobapps.android.civilcompletegateexam;

public class BR {
    public static final int _all = 0;
}
