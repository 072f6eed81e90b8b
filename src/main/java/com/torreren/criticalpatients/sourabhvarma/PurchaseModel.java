package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of getCommonList. No caller reads its rows yet; Response only names the row type.
 */
public class PurchaseModel {
    String status;
    String message;
    public List<Response> response = null;

    public class Response {
    }
}
