package com.lorvora.selfcare_lite;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's cipher: AES/CBC with a key and IV of its own; cipher text travels as hex.
 */
public class PayloadCipher {

    private static final byte[] KEY = "lorvoraSelfcare1".getBytes();
    private static final byte[] IV = "lorvoraPayloadIV".getBytes();

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher is made per call because Cipher objects hold state between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES needs a 16, 24 or 32 byte key, or init throws.
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /* encrypt plain text; encode() turns the result into hex */
    public byte[] encrypt(String text) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
    }

    /* decrypt hex cipher text as read from the server (a trailing newline is ignored) */
    public byte[] decrypt(String code) throws Exception {
        String hex = code.trim();
        // With an odd length the last digit is dropped. For example, "0aff" gives {0x0a, (byte)
        // 0xff}.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // A non-hex pair throws NumberFormatException.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // b & 0xff turns -1 into 255, written as ff. Every byte gives exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
