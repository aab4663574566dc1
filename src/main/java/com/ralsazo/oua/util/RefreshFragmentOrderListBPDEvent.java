package com.ralsazo.oua.util;

/**
 * Marker type with no fields; its class identity alone carries the meaning.
 */
public class RefreshFragmentOrderListBPDEvent {
}
