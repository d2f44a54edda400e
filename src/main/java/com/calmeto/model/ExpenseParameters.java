/*
 * A plain holder for one expense row: an id and a name fixed at construction, plus a mutable
 * amount (0 until set) and an image path (null until a picture is saved).
 */
package com.calmeto.model;

public class ExpenseParameters {

    private String fldExpId;
    private String fldExpName;
    private double amount;
    private String fldImageName;

    public ExpenseParameters(String fldExpId, String fldExpName) {
        this.fldExpId = fldExpId;
        this.fldExpName = fldExpName;
    }

    public String getFldExpId() {
        return fldExpId;
    }

    public String getFldExpName() {
        return fldExpName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFldImageName() {
        return fldImageName;
    }

    public void setFldImageName(String fldImageName) {
        this.fldImageName = fldImageName;
    }
}
