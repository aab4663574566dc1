/*
 * Declares an empty class with no fields, methods or Android base class.
 */
package com.ralsazo.oua.views;

public class v2MultiretailerOngoingOrderFragment {
}
