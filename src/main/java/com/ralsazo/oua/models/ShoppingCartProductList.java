package com.ralsazo.oua.models;

/**
 * Cart product row; the cart screens only declare a list of these, so no member is read.
 */
public class ShoppingCartProductList {
}
