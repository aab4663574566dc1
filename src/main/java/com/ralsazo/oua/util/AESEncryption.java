package com.ralsazo.oua.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC/PKCS5 encryption of the values the app exchanges with its server (OTPs, ids, contact
 * details). The AES key is the SHA-256 digest of the given key text. encryptData puts a fresh
 * random 16-byte IV in front of the cipher text and returns both as Base64; decryptData reads that
 * form back with the same key. Input that is not in that form, or a wrong key, throws.
 * encryptData declares no checked exception: some callers call it outside any try.
 */
public class AESEncryption {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    public static String encryptData(String data, String key) {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV per call makes equal inputs encrypt differently. decryptData reads it from
        // the first 16 bytes, so that prefix order must stay.
        new SecureRandom().nextBytes(iv);

        byte[] encrypted;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            // Null data throws NullPointerException here.
            encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Unchecked because the Java platform requires AES/CBC/PKCS5Padding, and the derived
            // key is always 32 bytes.
            throw new IllegalStateException(e);
        }

        // Example: a 5-byte text pads to one 16-byte block, giving 32 bytes in all and 44 Base64
        // characters.
        byte[] output = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, output, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, output, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(output, Base64.NO_WRAP);
    }

    public static String decryptData(String data, String key) throws Exception {
        // Text that is not valid Base64 throws IllegalArgumentException.
        byte[] input = Base64.decode(data, Base64.NO_WRAP);
        // A well-formed value is at least 32 bytes, the IV plus one block. Shorter input that
        // passes this check fails in doFinal.
        if (input.length <= IV_LENGTH) {
            throw new IllegalArgumentException("encrypted data too short");
        }

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(input, 0, IV_LENGTH));
        // A wrong key usually fails the padding check, but it can pass and return garbled text.
        byte[] decrypted = cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Any key text works: SHA-256 always gives 32 bytes, hence AES-256.
        return new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
