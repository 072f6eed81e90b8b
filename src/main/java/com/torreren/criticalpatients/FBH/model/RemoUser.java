/*
 * Plain holder for one name string with getter and setter.
 */
package com.torreren.criticalpatients.FBH.model;

public class RemoUser {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
