/*
 * Holds one tank event as three strings: the sensor's name, the event type and the date text.
 * EventsAdapter shows the first two as they are and turns the date text into a readable date.
 */
package model.beans;

/**
 * One event of a tank, such as its level crossing a low or high mark.
 */
public class EventBean {
    private String sensorName;
    private String eventType;
    private String eventDate;

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }
}
