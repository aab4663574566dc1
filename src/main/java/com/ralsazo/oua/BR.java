package com.ralsazo.oua;

/**
 * Holds the ids of all binding resources.
 */
public class BR {
  /**
   * Data binding reserves id zero for a change that affects every bound property.
   */
  public static final int _all = 0;
}
