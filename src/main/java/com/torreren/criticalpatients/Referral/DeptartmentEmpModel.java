package com.torreren.criticalpatients.Referral;

/**
 * Reply of get_emp_outside. No caller reads it yet, so only the status/message envelope is kept.
 */
public class DeptartmentEmpModel {
    String status;
    String message;
}
