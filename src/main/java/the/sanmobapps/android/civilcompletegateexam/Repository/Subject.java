/*
 * Holds a subject's name and price as strings, plus an ordered list of topics that callers read
 * and extend by position.
 */
package the.sanmobapps.android.civilcompletegateexam.Repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public class Subject  extends LiveData {

    String name;
    String price;
    Topics topic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Topics getTopic(int pos) {
        return topicsList.get(pos);
    }

    public void setTopic(int pos, Topics topic) {
        // Inserts at pos and shifts later topics right; pos must be from 0 to the list size, or
        // add throws IndexOutOfBoundsException.
        this.topicsList.add(pos,topic);
    }

    public List<Topics> getTopicsList() {
        return topicsList;
    }

    public void setTopicsList(List<Topics> topicsList) {
        // Appends each given topic to the current list rather than replacing it; a null argument
        // throws in the loop.
        for(Topics topics:topicsList){
           this.topicsList.add(topics);
        }


    }

    /**
     * The constructor replaces this null with an empty ArrayList, so the list is non-null once
     * construction ends.
     */
    List<Topics> topicsList= null;

    public Subject() {
        topicsList = new ArrayList<>();
    }
}
