package com.torreren.criticalpatients.Hr.Model;

/**
 * One attendance row of the HR lists; it holds only the text shown in the row.
 */
public class Model {
    String string;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
