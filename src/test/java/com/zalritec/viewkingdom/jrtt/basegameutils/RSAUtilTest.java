/*
 * Round-trips RSAUtil with a fresh 1024-bit key pair: the public key goes in as Base64 X.509
 * bytes, and the result is decrypted with the private key one block at a time.
 */
package com.zalritec.viewkingdom.jrtt.basegameutils;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAUtilTest
{
    @Test
    public void encryptedTextDecryptsBackBlockByBlock() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());

        // one block, then several: a 1024-bit key takes 117 bytes a block
        for (String text : new String[] { "uid=42", "订单=2017110403;".repeat(10) })
        {
            byte[] encrypted = Base64.getDecoder().decode(RSAUtil.encryptByPublicKey(text, publicKey));
            ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
            // Each block of a 1024-bit key is 128 bytes. "uid=42" gives one block, while 10 copies
            // of the 18-byte UTF-8 text give 180 bytes, split into chunks of 117 and 63, so two
            // blocks.
            for (int offset = 0; offset < encrypted.length; offset += 128)
                decrypted.write(cipher.doFinal(encrypted, offset, 128));
            // The bytes are joined before decoding, so a chunk edge can fall anywhere in the text.
            assertEquals(text, decrypted.toString(StandardCharsets.UTF_8));
        }
    }
}
