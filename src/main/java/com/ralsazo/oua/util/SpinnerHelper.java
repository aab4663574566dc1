package com.ralsazo.oua.util;

import android.database.Cursor;

public class SpinnerHelper {
    /**
     * Returns the first row position whose column equals spinnerValue, or -1; a null cell value
     * throws.
     */
    public static int getPosition(String spinnerValue, String columnName,Cursor cursor) {

        // Start before the first row so that the loop checks every row
        cursor.moveToPosition(-1);

        while (cursor.moveToNext()) {

            if (cursor.getString(cursor.getColumnIndex(columnName)).equals(spinnerValue)) {

                return cursor.getPosition();

            }
        }

        return -1; // In case not found
    }
}
