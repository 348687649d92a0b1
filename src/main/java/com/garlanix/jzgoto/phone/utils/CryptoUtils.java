/*
 * Static helpers for Base64 text, triple-DES (DESede, ECB, PKCS5 padding) encryption and
 * decryption of UTF-8 strings, and MD5 digests. A typical round trip pairs them: desEncrypt output
 * goes through base64Encode, and base64Decode output is fed to desDecrypt with the same key
 * string. Failures are mostly swallowed: base64Encode, base64Decode and md5 return null, and
 * desDecrypt returns "". desEncrypt is the exception, throwing its checked exceptions to the
 * caller.
 */
package com.garlanix.jzgoto.phone.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import codec.Base64Decoder;
import codec.Base64Encoder;

public class CryptoUtils {
    public static String base64Encode(final byte[] bytes) {
        // If the encoder throws, s stays null and the method returns null instead of failing.
        String s = null;
        try {
            s = new Base64Encoder().encode(bytes).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (s == null) {
            return null;
        }
        // Strips every carriage return and newline the encoder inserts, so the result is one
        // unbroken line.
        return s.replaceAll("\r|\n", "");
    }

    /**
     * 进行des解密
     */
    public static String desDecrypt(final byte[] text, final String secretKey) {
        // Returns "" both for null input and for any failure, including a wrong key or bad
        // padding, so callers cannot tell an empty plaintext from an error.
        String result = "";
        if (text != null) {
            try {
                // The key bytes come from the platform default charset. DESedeKeySpec uses the
                // first 24 bytes, and a shorter key throws InvalidKeyException, which is caught
                // below.
                byte[] secretKeyBytes = secretKey.getBytes();
                DESedeKeySpec keySpec = new DESedeKeySpec(secretKeyBytes);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
                SecretKey key = keyFactory.generateSecret(keySpec);
                Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                SecureRandom random = new SecureRandom();
                cipher.init(Cipher.DECRYPT_MODE, key, random);
                byte[] payload = cipher.doFinal(text);
                result = new String(payload, "UTF-8");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A null input returns null right away, and a decoder exception also yields null.
     */
    public static byte[] base64Decode(final String s) {
        if (s == null) {
            return null;
        }
        byte[] bt = null;
        try {
            bt = new Base64Decoder().decode(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bt;
    }

    /**
     * 进行des加密
     */
    public static byte[] desEncrypt(final String text, final String secretKey)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {
        // Needs the same key string and the same 24-byte rule as desDecrypt. Here, though, a short
        // key or any cipher error propagates to the caller.
        byte[] secretKeyBytes = secretKey.getBytes();
        SecureRandom random = new SecureRandom();
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKeyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey desEdeKey = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, desEdeKey, random);
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    /**
     * Returns the 16-byte MD5 digest of the string's UTF-8 bytes, or null if anything fails,
     * including a null argument.
     */
    final public static byte[] md5(final String s) {
        final String MD5 = "MD5";
        try {
            final byte[] bytes = s.getBytes("UTF-8");
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5.toUpperCase());
            digest.update(bytes);
            return digest.digest();
        } catch (Exception ex) {
        }
        return null;
    }

}
