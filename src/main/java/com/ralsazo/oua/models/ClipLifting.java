package com.ralsazo.oua.models;

/**
 * Row of the recent-liftings list; RecentLiftingFragment only declares a list of these, so no
 * member is read.
 */
public class ClipLifting {
}
