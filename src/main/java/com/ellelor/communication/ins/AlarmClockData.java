/*
 * Serializable value object for one alarm setting: an id, hour, minute, a repeat flag, a week byte
 * and an on/off flag, each read and written through plain getters and setters with no range
 * checks.
 */
package com.ellelor.communication.ins;

import java.io.Serializable;

public class AlarmClockData implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 102l;

    private int id;
    private int hour;
    private int min;
    private boolean isRepeat;
    private byte week;
    private boolean isOpen;

    /**
     * Leaves every field at its default: zero numbers and false flags.
     */
    public AlarmClockData() {
    }

    /**
     * Stores each argument as given.
     */
    public AlarmClockData(int id, int hour, int min, boolean isRepeat, byte week, boolean isOpen) {
        this.id = id;
        this.hour = hour;
        this.min = min;
        this.isRepeat = isRepeat;
        this.week = week;
        this.isOpen = isOpen;
    }

    public int getHour() {
        return this.hour;
    }

    public int getId() {
        return this.id;
    }

    public int getMin() {
        return this.min;
    }

    public byte getWeek() {
        return this.week;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public boolean isRepeat() {
        return this.isRepeat;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setWeek(byte week) {
        this.week = week;
    }

}
