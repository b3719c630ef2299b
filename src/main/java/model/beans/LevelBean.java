/*
 * Holds one level reading of a tank: an id, the level, the date both as received text and as a
 * parsed Date, the hour for today's readings, and the liquid type.
 */
package model.beans;

import java.util.Date;

/**
 * One level reading of a tank: a dated one from the level history, or an hourly one from today's.
 */
public class LevelBean {
    private int id;
    private double level;
    private String date;
    private Date formattedDate;
    private int time;
    private String liquedType;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The level is stored as a double but returned narrowed to float, so very precise values lose
     * digits.
     */
    public float getLevel() {
        return (float) level;
    }

    public void setLevel(double level) {
        this.level = level;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Date getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(Date formattedDate) {
        this.formattedDate = formattedDate;
    }

    /**
     * The hour of the day of a reading from today's levels.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getLiquedType() {
        return liquedType;
    }
}
