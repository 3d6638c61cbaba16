package com.pelnovel.stockmanager.model;

/**
 * A purchase document: the fields of TransactionRecord.
 */
public class Purchase extends TransactionRecord {
}
