/*
 * An empty class with no fields or methods.
 */
package com.ralsazo.oua.views;

public class AddNewAddressBpd {
}
