/*
 * Holds one tip option: display text, value string, a selection flag and an "other" flag. isOther
 * has no setter, so only the four-argument constructor can set it.
 */
package com.galraro.galraro.Pojo.OurCustomPojo;

public class Tip {

    private String tipDisplayValue;
    private String tipValue;
    /**
     * Boxed, so it can be null through setSelected or the four-argument constructor; the
     * one-argument constructor starts it at false.
     */
    private Boolean isSelected;
    private boolean isOther;

    public String getTipDisplayVaule() {
        return tipDisplayValue;
    }

    public void setTipDisplayVaule(String tipDisplayVaule) {
        this.tipDisplayValue = tipDisplayVaule;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {

        isSelected = selected;
    }

    /**
     * Leaves the display text null and isOther false.
     */
    public Tip(String tipValue){

        this.tipValue = tipValue;
        this.isSelected = false;
    }

    /**
     * isOther is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public Tip(String tipDisplayVaule, String tipValue, Boolean isSelected, Boolean isOther){

        this.tipDisplayValue = tipDisplayVaule;
        this.tipValue = tipValue;
        this.isSelected = isSelected;
        this.isOther = isOther;

    }

    public String getTipValue() {
        return tipValue;
    }

    public void setTipValue(String tipValue) {
        this.tipValue = tipValue;
    }

    public boolean isOther() {
        return isOther;
    }

    @Override
    public String toString() {
        return "Tip{" +
                "tipDisplayValue='" + tipDisplayValue + '\'' +
                ", isOther=" + isOther +
                ", tipValue='" + tipValue + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
