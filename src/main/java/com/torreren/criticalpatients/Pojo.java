package com.torreren.criticalpatients;

/**
 * One dashboard tile: the title that the dashboard adapters show.
 */
public class Pojo {
    private String name;

    public String getString() {
        return name;
    }

    public void setString(String name) {
        this.name = name;
    }
}
