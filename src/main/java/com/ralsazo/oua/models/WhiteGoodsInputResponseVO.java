package com.ralsazo.oua.models;

public class WhiteGoodsInputResponseVO {
}
