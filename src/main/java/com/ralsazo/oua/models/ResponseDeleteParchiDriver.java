package com.ralsazo.oua.models;

/**
 * Reply of deletePerchiDriver; callers look only at the HTTP status, not at the body.
 */
public class ResponseDeleteParchiDriver {
}
