package com.ralsazo.oua.util;

/**
 * Encrypts the OTP that the login sends. Each call uses a new random IV, so the same text gives a
 * different result every time; the format is the one AESEncryption reads back.
 */
public class CryptLib {

    public String encryptPlainTextWithRandomIV(String plainText, String key) throws Exception {
        // Key handling and output format belong to AESEncryption; this only forwards both
        // arguments.
        return AESEncryption.encryptData(plainText, key);
    }
}
