package com.torreren.criticalpatients.surya.model;

/**
 * Reply of get_cashreport_srv: cash counter entries, in the same rows as ReceiptReportModel.
 */
public class CashReportModel extends ReceiptReportModel {
}
