/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes, splitting its UTF-8 bytes
 * into chunks that each fit one PKCS#1 v1.5 block and returning all the blocks joined as one
 * Base64 string without line breaks.
 */
package com.zalritec.viewkingdom.jrtt.basegameutils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil
{
    // PKCS#1 v1.5 padding takes 11 bytes of each block
    private static final int PADDING_BYTES = 11;

    public static String encryptByPublicKey(String data, String publicKey) throws Exception
    {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] input = data.getBytes("UTF-8");
        // The chunk size is the modulus bytes minus the padding: a 1024-bit key gives 128 − 11 =
        // 117, so 180 input bytes become chunks of 117 and 63 and 256 output bytes; empty data
        // gives no chunks.
        int blockSize = (key.getModulus().bitLength() + 7) / 8 - PADDING_BYTES;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize)
        {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
