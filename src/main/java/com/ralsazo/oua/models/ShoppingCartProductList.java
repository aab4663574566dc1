package com.ralsazo.oua.models;

public class ShoppingCartProductList {
}
