package com.neusoft.ebpp.utils;

/**
 * String form of CryptoUtils: the cipher text travels as a hex string.
 */
public class CryptoUtils2 {

    /**
     * UTF-8 is fixed on both sides, so text survives the round trip on any platform default
     * charset.
     */
    public static String encrypt(String key, String plain) throws Exception {
        return CryptoUtils.bytesToHex(CryptoUtils.encrypt(plain.getBytes("UTF-8"), key));
    }

    public static String decrypt(String key, String hex) throws Exception {
        return new String(CryptoUtils.decrypt(CryptoUtils.hexToBytes(hex), key), "UTF-8");
    }
}
