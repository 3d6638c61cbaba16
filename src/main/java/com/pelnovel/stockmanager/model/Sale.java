package com.pelnovel.stockmanager.model;

/**
 * A sale document: the fields of TransactionRecord.
 */
public class Sale extends TransactionRecord {
}
