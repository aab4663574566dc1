package com.ralsazo.oua.models;

/**
 * Request and reply body of openDocuments; no caller sets or reads a member.
 */
public class Documents {
}
