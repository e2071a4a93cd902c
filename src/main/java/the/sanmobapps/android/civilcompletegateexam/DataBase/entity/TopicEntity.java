/*
 * Stores a topic's name and the subject it belongs to, implementing the Topic accessors.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.entity;

import the.sanmobapps.android.civilcompletegateexam.model.Topic;

public class TopicEntity implements Topic {

    public String topic_name;
    public String subject_name;

    /**
     * getName and setName read and write topic_name, so the model's generic name is this field.
     */
    @Override
    public String getName() {
        return topic_name;
    }

    @Override
    public void setName(String name) {
        this.topic_name = name;
    }

    @Override
    public String getSubject_name() {
        return subject_name;
    }

    @Override
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
