package com.ralsazo.oua.models;

/**
 * One payment row of the "paymentList" reply: the same row as PaymentListRmc.
 */
public class Payment extends PaymentListRmc {
}
