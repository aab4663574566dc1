/*
 * Declares an empty class in the marketing user package, without members.
 */
package com.ralsazo.oua.marketinguser;

public class temp {
}
