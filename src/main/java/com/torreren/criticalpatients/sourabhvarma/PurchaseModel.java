package com.torreren.criticalpatients.sourabhvarma;

/**
 * Reply of getCommonList. No caller reads it; Response only names the row type.
 */
public class PurchaseModel {

    public class Response {
    }
}
