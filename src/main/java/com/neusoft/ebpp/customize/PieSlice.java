/*
 * Plain data holder for one pie slice: label, value, color, percent and id, each with accessors.
 * percent is stored as given and is never derived from value here, so callers must keep the two
 * consistent.
 */
package com.neusoft.ebpp.customize;

public class PieSlice {

    String label;
    float value;
    int color;
    float percent;
    int id;

    /**
     * Leaves every field at its default: a null label and zero for the numbers.
     */
    public PieSlice() {
    }

    public PieSlice(String label, float value, int color, float percent, int id) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.percent = percent;
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public float getPercent() {
        return percent;
    }

    public int getId() {
        return id;
    }

}
