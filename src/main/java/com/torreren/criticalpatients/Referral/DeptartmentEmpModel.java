package com.torreren.criticalpatients.Referral;

/**
 * Reply of get_emp_outside. No caller reads it.
 */
public class DeptartmentEmpModel {
}
