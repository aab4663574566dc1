package com.ralsazo.oua.util;

import java.math.BigDecimal;

/**
 * Checks a typed quantity. Returns "1" when the text is not a number with at most two decimal
 * places, "0" when the number is zero, and otherwise the amount with two decimals (for example
 * "12.5" gives "12.50"), which never equals "1" or "0".
 */
public class AmountValidation {

    private static final int MAX_DECIMALS = 2;

    public static String validaeAmount(String amount) {
        return validate(amount);
    }

    /**
     * The driver request screen applies the same rules as the order screens.
     */
    public static String validaeAmountDriverRequest(String amount) {
        return validate(amount);
    }

    private static String validate(String amount) {
        BigDecimal value;
        try {
            // A null amount throws NullPointerException from trim, which is not caught. Exponent
            // forms pass, so "1E2" gives "100.00".
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return "1";
        }
        // stripTrailingZeros lets "5.000" pass as "5.00", while "5.001" and "-1" return "1".
        if (value.signum() < 0 || value.stripTrailingZeros().scale() > MAX_DECIMALS) {
            return "1";
        }
        // "0.00" and "-0" both return "0".
        if (value.signum() == 0) {
            return "0";
        }
        // setScale needs no rounding mode here because the scale is at most 2 after the check
        // above. A larger scale would throw ArithmeticException.
        return value.setScale(MAX_DECIMALS).toPlainString();
    }
}
