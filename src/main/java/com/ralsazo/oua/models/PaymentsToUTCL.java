package com.ralsazo.oua.models;

/**
 * Payment row of the RMC finance summary; the fragment only holds a list of these, so no member is
 * read.
 */
public class PaymentsToUTCL {
}
