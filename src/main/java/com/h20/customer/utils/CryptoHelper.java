/*
 * Decrypts Base64 AES/CBC/PKCS5Padding text with a key and IV given as strings, and separately
 * hashes a fixed passphrase into a 32-character hex string. decrypt hands off to crypt, which fits
 * the key and IV strings into 32- and 16-byte arrays held by the instance and reinitialises the
 * instance's single Cipher. Each call overwrites those arrays and the cipher state.
 */
package com.h20.customer.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * One cipher per instance, reused by every crypt call; the constructor throws if the platform
     * lacks the transformation.
     */
    Cipher cipher;
    /**
     * The fixed sizes make every key passed to AES 32 bytes (AES-256) and every IV 16 bytes.
     */
    byte[] key = new byte[32];
    byte[] iv = new byte[16];

    public CryptoHelper() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    //private enum cipher operations
    private enum CipherMode{
        ENCRYPT, DECRYPT
    }

    /**
     * The SHA-256 digest is 32 bytes, which "%02x" turns into 64 hex characters, so the result is
     * always the first 32 of them.
     */
    public static String hashKey() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update("YOUR_SECRET_PASSPHRASE".getBytes("UTF-8"));
        final byte[] resultByte = digest.digest();

        final StringBuffer result = new StringBuffer();
        for (byte element : resultByte) {
            result.append(String.format("%02x", element));//convert to hex
        }

        final String resultStr;

        if(32 > result.toString().length()) {
            resultStr =  result.toString();
        }else {
            resultStr =  result.toString().substring(0, 32);
        }

        return resultStr;
    }

    //encrypt data or decrypt data
    private String crypt(String str, String key, CipherMode cipherMode, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        String encryptedString = "";
        // Key bytes past 32 and IV bytes past 16 are ignored. Shorter inputs overwrite only the
        // leading bytes, and the rest are zero.
        int len = key.getBytes("UTF-8").length; // key bytes are capped at 32
        if (key.getBytes("UTF-8").length > this.key.length) len= this.key.length;

        int ivLen = iv.getBytes("UTF-8").length;  // initialization vector should be of 16 bytes
        if (iv.getBytes("UTF-8").length > this.iv.length) ivLen = this.iv.length;

        // Zeroing first clears bytes left from a longer key or IV of an earlier call.
        Arrays.fill(this.key, (byte) 0);
        Arrays.fill(this.iv, (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, len);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, ivLen);

        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        if (cipherMode.equals(CipherMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encryptedString = Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.DEFAULT);
        }

        try {
            // The input bytes and the resulting String use the platform default charset, unlike
            // the UTF-8 used for key and IV. A wrong key or IV usually surfaces as
            // BadPaddingException from doFinal; IllegalBlockSizeException, such as for ciphertext
            // that is not a multiple of 16 bytes, is printed and rethrown.
            if (cipherMode.equals(CipherMode.DECRYPT)) {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec );
                byte[] inputData = str.getBytes();
                inputData = Base64.decode(inputData, Base64.DEFAULT);
                byte[] results = cipher.doFinal(inputData);

                encryptedString = new String(results);
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            throw  e;
        }

        return encryptedString;
    }

    //decrypt data
    public String decrypt(String str, String key, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // str must be the Base64 form of the ciphertext.
        return this.crypt(str, key, CipherMode.DECRYPT, iv);
    }

}
