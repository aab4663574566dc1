package com.ralsazo.oua.models.bpddevelopmentmodel;

/**
 * Reply of getBPDfeedbackResponse; callers look only at the HTTP status, not at the body.
 */
public class BpdResponsefeedback {
}
