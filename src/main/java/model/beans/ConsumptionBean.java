/*
 * Holds one day's usage of a tank as strings: the sensor's name, the day's date and the total. The
 * three values are set one by one, and the date and total can be read back.
 */
package model.beans;

/**
 * What a tank used on one day.
 */
public class ConsumptionBean {
    private String sensorName;
    private String date;
    private String total;

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
