package com.ralsazo.oua.util;

/**
 * Callback carrying a position, a payload and a flag whose meaning the caller defines.
 */
public interface onButtonClick {

    public void onButtonClick(int position, Object object, int flag);
}
