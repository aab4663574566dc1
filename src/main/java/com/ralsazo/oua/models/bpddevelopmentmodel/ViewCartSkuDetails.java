package com.ralsazo.oua.models.bpddevelopmentmodel;

/**
 * One SKU line of the view-cart reply: the same line, keys and types as SkuDetails.
 */
public class ViewCartSkuDetails extends SkuDetails {
}
