package com.ralsazo.oua.models;

/**
 * Body of getWhiteGoodsDetailsConfirmation; no caller builds one yet, so it has no members.
 */
public class WhiteGoodsDetailsConfirmPayload {
}
