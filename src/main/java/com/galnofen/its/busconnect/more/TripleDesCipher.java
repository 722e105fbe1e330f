/*
 * Encrypts and decrypts with DESede in ECB mode, under a key taken from the MD5 digest of a
 * password. encrypt returns Base64 text, and decrypt returns a string read in the default charset.
 * encrypt takes the password as bytes, while decrypt encodes a String with the default charset, so
 * the keys match only when those bytes are the same.
 */
package com.galnofen.its.busconnect.more;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    public String encrypt(byte[] password,byte[] unEncryptDataBytes)throws Exception {
        MessageDigest digester = MessageDigest.getInstance("md5");

        // The 16-byte MD5 digest serves as the key material.
        byte[] HashedPwd = digester.digest(password);


        SecretKeySpec myDesKey = new SecretKeySpec(HashedPwd, "DES");

        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");//PKCS#7 padding

        cipher.init(Cipher.ENCRYPT_MODE, myDesKey);

        byte[] ciphrData = cipher.doFinal(unEncryptDataBytes);
        // Base64.DEFAULT adds line breaks every 76 characters and at the end, so whatever stores
        // or compares this text must allow for them.
        String base64Ciphr = Base64.encodeToString(ciphrData, Base64.DEFAULT);


    return base64Ciphr;

    }

    public String decrypt(String password, byte[] cipherString) throws Exception {

        MessageDigest digester = MessageDigest.getInstance("md5");

        byte[] HashedPwd = digester.digest(password.getBytes(Charset.defaultCharset()));


        SecretKeySpec myDesKey = new SecretKeySpec(HashedPwd, "DES");

        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, myDesKey);

        // cipherString must be the raw cipher bytes, so Base64 text from encrypt has to be decoded
        // before it is passed here.
        byte[] bytesDecrypted = cipher.doFinal(cipherString);

        String clearData = new String(bytesDecrypted, Charset.defaultCharset());

        return clearData;
    }

}
