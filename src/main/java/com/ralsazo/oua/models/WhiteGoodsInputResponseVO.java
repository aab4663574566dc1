package com.ralsazo.oua.models;

/**
 * One white-goods row of ResponseWhiteGoods; no caller reads its members.
 */
public class WhiteGoodsInputResponseVO {
}
