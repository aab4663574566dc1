package com.ralsazo.oua.models.bpddevelopmentmodel;

/**
 * Reply of getorderlist parsed as one object; no caller reads its members.
 */
public class ResponseDraftOrder {
}
