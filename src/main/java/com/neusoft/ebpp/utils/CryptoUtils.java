/*
 * Provides password-based AES encryption of byte arrays and conversion between bytes and uppercase
 * hex text, so ciphertext can be carried as a string. encrypt and decrypt derive the same 16-byte
 * key from the password, so data comes back intact only when both calls use the same password.
 * bytesToHex and hexToBytes undo each other for even-length hex. Neither crypto method throws a
 * checked exception: each failure is printed and null is returned, so callers must check for null.
 */
package com.neusoft.ebpp.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Each byte becomes exactly two uppercase hex digits. For example, byte -1 is masked to 255
     * and gives "FF", and byte 10 gives "a", which is padded to "0A".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            // Values below 16 give a single digit, and the zero keeps every byte at two
            // characters.
            if (str.length() == 1) {
                str = '0' + str;
            }
            s.append(str.toUpperCase());
        }
        return s.toString();
    }

    /**
     * Round-trip demo: the sample text is encrypted with a fixed password, hex-encoded, decoded
     * back to bytes, decrypted, and each stage is printed. getBytes and new String both use the
     * platform default charset, so the text survives the trip.
     */
    public static void main(String[] args) {
        String content = "这是什么情况";
        String pwd = "password";
        byte[] encodeBytes = encrypt(content.getBytes(), pwd);
        System.out.println("encode bytes：" + encodeBytes);

        String encodestr = bytesToHex(encodeBytes);
        System.out.println("encode String：" + encodestr);

        byte[] decodeBytes = hexToBytes(encodestr);
        System.out.println("decode bytes：" + decodeBytes);
        byte[] decryptBytes = decrypt(decodeBytes, pwd);
        String decodestr = new String(decryptBytes);
        System.out.println("decode String：" + decodestr);
    }

    /**
     * Returns null for null or empty input. Each pair of characters forms one byte as high digit
     * times 16 plus low digit, so "3F" gives 3*16+15=63. An odd last character is dropped, and a
     * non-hex character makes parseInt throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        if ("".equals(hexStr) || null == hexStr)
            return null;
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((0xFF & Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16)) * 16 + (0xFF & Integer
                    .parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16)));
        }
        return bytes;
    }

    public static byte[] encrypt(byte[] in, String pw) {
        try {
            // Key derivation: the UTF-8 password is hashed with SHA-256 and cut to its first 16
            // bytes, which gives a 128-bit AES key; decrypt must derive it the same way.
            byte[] raw = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(pw.getBytes("UTF-8")), 16);

            SecretKeySpec sks = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, sks);

            return cipher.doFinal(in);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors encrypt with the same key derivation. A wrong password or corrupted input usually
     * fails in doFinal with a padding or block-size exception, which is caught here and turns into
     * a null return.
     */
    public static byte[] decrypt(byte[] in, String pw) {
        try {
            byte[] raw = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(pw.getBytes("UTF-8")), 16);

            SecretKeySpec sks = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);

            return cipher.doFinal(in);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
