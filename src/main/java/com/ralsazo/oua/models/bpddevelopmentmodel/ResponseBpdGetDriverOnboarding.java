package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.ralsazo.oua.models.ResponseGetDriverOnboarding;

/**
 * Reply of the BPD driver list: the same message and driver list as ResponseGetDriverOnboarding.
 */
public class ResponseBpdGetDriverOnboarding extends ResponseGetDriverOnboarding {
}
