/*
 * Implements the Session interface with six String getter and setter pairs, but as written every
 * getter returns null and every setter ignores its argument, so the six declared fields stay null
 * and nothing stored through this class can be read back.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.Session;

public class SessionEntity implements Session {

    String sessionType;
    String sessionVal;
    String startSessionTime;
    String endSessionTime;
    String sessionDateAndTime;
    String session;

    @Override
    public String getSessionType() {
        return null;
    }

    @Override
    public void setSessionType(String sessionType) {

    }

    @Override
    public String getSessionTypeVal() {
        return null;
    }

    @Override
    public void setSessionTypeVal(String sessionTypeVal) {

    }

    @Override
    public String getStartSessionTime() {
        return null;
    }

    @Override
    public void setStartSessionTime(String startSessionTime) {

    }

    @Override
    public String getEndSessionTime() {
        return null;
    }

    @Override
    public void setEndSessionTime(String endSessionTime) {

    }

    @Override
    public String getSessionDateAndTime() {
        return null;
    }

    @Override
    public void setSessionDateAndTime(String sessionDateAndTime) {

    }

    @Override
    public String getSession() {
        return null;
    }

    /**
     * Discards the value like the other setters, so getSession still returns null afterwards.
     */
    @Override
    public void setSession(String session) {

    }
}
