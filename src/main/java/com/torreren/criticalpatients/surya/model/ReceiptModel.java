package com.torreren.criticalpatients.surya.model;

/**
 * Reply of getReceiptShow: the receipts of a hand-over, in the same rows as ReportModel.
 */
public class ReceiptModel extends ReportModel {
}
