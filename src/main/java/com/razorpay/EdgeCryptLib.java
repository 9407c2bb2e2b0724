/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, taking the key and IV
 * as strings and passing ciphertext as Base64 text; it also builds hex strings from SHA-256
 * digests and from random bytes. encrypt and decrypt both go through encryptDecrypt, which copies
 * the key and IV bytes into buffers held by the instance and then reinitializes the one shared
 * Cipher on every call.
 */
package com.razorpay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class EdgeCryptLib {

    /**
     * Created along with the instance; getInstance can throw the checked exceptions that the
     * constructor declares.
     */
    Cipher _cx = Cipher.getInstance("AES/CBC/PKCS5Padding");
    /**
     * Receives the key bytes on each call, and its 32 bytes make an AES-256 key. Bytes past a
     * shorter key keep whatever the buffer held before.
     */
    byte[] _key = new byte[32];
    byte[] _iv = new byte[16];

    EdgeCryptLib() throws NoSuchAlgorithmException, NoSuchPaddingException {
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 text, which is 64 characters, cut to its
     * first size characters: size 10 gives 10 characters, size 64 or more gives all 64, and size 0
     * gives an empty string.
     */
    static String SHA256(String text, int size) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes("UTF-8"));
        byte[] digest = md.digest();

        StringBuffer hexString = new StringBuffer();
        for (byte aByte : digest) {
            hexString.append(String.format("%02x", aByte));
        }
        
        if (size > hexString.toString().length()) {
            return hexString.toString();
        }

        return hexString.toString().substring(0, size);
    }

    private String encryptDecrypt(String message, String Key, EncryptMode mode, String ivSpec) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // Copies at most 32 key bytes, so a 40-byte key is cut to its first 32.
        int len = Key.getBytes("UTF-8").length; // length of the key	provided
        int keyLength = Key.getBytes("UTF-8").length;

        if (keyLength > _key.length) {
            len = _key.length;
        }

        int ivspecLen = ivSpec.getBytes("UTF-8").length; //Length of ivSpec
        int ivSpeclength = ivSpec.getBytes("UTF-8").length;

        // In the same way, at most 16 IV bytes are copied into the IV buffer.
        if (ivSpeclength > _iv.length) {
            ivspecLen = _iv.length;
        }

        System.arraycopy(Key.getBytes("UTF-8"), 0, _key, 0, len);
        System.arraycopy(ivSpec.getBytes("UTF-8"), 0, _iv, 0, ivspecLen);

        SecretKeySpec keySpec = new SecretKeySpec(_key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(_iv);

        String returnString = "";
        if (mode.equals(EncryptMode.ENCRYPT)) {
            _cx.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            // Base64.DEFAULT wraps long output into lines and ends it with a newline.
            returnString = Base64.encodeToString(_cx.doFinal(message.getBytes("UTF-8")), Base64.DEFAULT);

        }
        if (mode.equals(EncryptMode.DECRYPT)) {
            // Any failure here, such as bad Base64 or bad padding, makes the method return the
            // empty string instead of throwing.
            try {
                _cx.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
                byte[] bytes = Base64.decode(message, Base64.DEFAULT);
                String decrypted = new String(_cx.doFinal(bytes), StandardCharsets.UTF_8);
                returnString = decrypted;
            } catch (Exception e){
                //Returning empty string when exception in decrypt
            }
        }
        return returnString;
    }

    /**
     * Always draws 16 random bytes, which give 32 hex characters, and size only trims that: size
     * 16 returns 16 characters, whose UTF-8 bytes fill the 16-byte IV exactly.
     */
    static String generateRandomIV(int size) {
        SecureRandom r = new SecureRandom();
        byte[] IVByte = new byte[16];
        r.nextBytes(IVByte); //16 bytes IV

        StringBuffer sb = new StringBuffer();
        for (byte byt : IVByte) {
            sb.append(String.format("%02x", byt));
        }

        if (size > sb.toString().length())
            return sb.toString();
        else
            return sb.toString().substring(0, size);

    }

    String decrypt(String messageToDecrypt, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return encryptDecrypt(messageToDecrypt, key, EncryptMode.DECRYPT, iv);
    }

    String encrypt(String messageToEncrypt, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return encryptDecrypt(messageToEncrypt, key, EncryptMode.ENCRYPT, iv);
    }

    private enum EncryptMode {
        ENCRYPT, DECRYPT;
    }

}
