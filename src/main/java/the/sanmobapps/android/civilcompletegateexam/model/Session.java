/*
 * Contract for a session record: an identifier, a type with a separate type value, a
 * date-and-time, and start and end times, all as strings.
 */
package the.sanmobapps.android.civilcompletegateexam.model;

public interface Session {
    String getSession();
    void setSession(String session);
    String getSessionType();
    void setSessionType(String type);
    String getSessionTypeVal();
    void setSessionTypeVal(String typeVal);
    String getSessionDateAndTime();
    void setSessionDateAndTime(String dateAndTime);
    String getStartSessionTime();
    void setStartSessionTime(String startSessionTime);
    String getEndSessionTime();
    void setEndSessionTime(String endSessionTime);
}
