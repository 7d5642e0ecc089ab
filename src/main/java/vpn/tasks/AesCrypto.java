/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, using a key and IV
 * kept as a pair of strings. loadOrCreateKeyFile either reads 32 key bytes and 16 IV bytes from a
 * file, or generates them and writes them to it. encrypt and decrypt read only the shared
 * cachedKeyPair field, which nothing in this class assigns. While that field is null both return
 * null, as they also do after any cipher failure, which is logged.
 */
package vpn.tasks;

import android.annotation.SuppressLint;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

public class AesCrypto {

    public static final Random random = new SecureRandom();
    public static final Logger LOG = new Logger("Ntv");
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Object lock = new Object();
    /**
     * Key in first and IV in second; encrypt and decrypt do nothing until this is set.
     */
    public static Pair<String, String> cachedKeyPair;

    public static Pair<String, String> loadOrCreateKeyFile(File file) {

        // 32 bytes selects AES-256, and 16 is the AES block size that CBC needs for its IV.
        byte[] key = new byte[32];
        byte[] iv = new byte[16];

        if (!file.exists()) {
            // Each byte is a lowercase ASCII letter, so turning the arrays into UTF-8 strings and
            // back with getBytes(UTF8) yields the same 32 and 16 bytes.
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) "abcdefghijklmnopqrstuvwxyz".charAt(Math.abs(random.nextInt(26)));
            }
            for (int i = 0; i < iv.length; i++) {
                iv[i] = (byte) "abcdefghijklmnopqrstuvwxyz".charAt(Math.abs(random.nextInt(26)));
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(key);
                fos.write(iv);
                fos.flush();
                fos.close();
            } catch (Throwable t) {
                LOG.error(t, "");
            }
        } else {
            try {
                FileInputStream fis = new FileInputStream(file);
                // The lengths are only logged; each read may fill fewer bytes than the array
                // holds, or return -1 at end of file.
                int keyLen = fis.read(key);
                int ivLen = fis.read(iv);
                LOG.debug(null, "keyLen: %d ivLen: %d", keyLen, ivLen);
                fis.close();
            } catch (Throwable t) {
                LOG.error(t, "");
            }
        }
        // The bytes are kept as strings so they fit the cached pair; encrypt and decrypt turn them
        // back into bytes with getBytes(UTF8).
        return Pair.create(new String(key, Charset.forName("UTF-8")), new String(iv, UTF8));
    }

    public static String decrypt(byte[] encrypted) {
        try {
            if (cachedKeyPair != null) {
                // Uses the same cached IV as encrypt, so output of encrypt decrypts here with the
                // same pair.
                IvParameterSpec ivParams = new IvParameterSpec(cachedKeyPair.second.getBytes(UTF8));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.DECRYPT_MODE,
                        new SecretKeySpec(cachedKeyPair.first.getBytes(UTF8), "AES"), ivParams);
                // doFinal removes the PKCS5 padding; a wrong key or damaged input usually throws
                // here, which is logged and yields null.
                byte[] decrypted = cipher.doFinal(encrypted);
                return new String(decrypted, Charset.forName("UTF-8"));
            }
        } catch (Throwable t) {
            LOG.error(t, "");
        }
        return null;
    }

    @SuppressLint("TrulyRandom")
    public static byte[] encrypt(String cleartext) {
        try {
            if (cachedKeyPair != null) {
                IvParameterSpec ivParams = new IvParameterSpec(cachedKeyPair.second.getBytes(UTF8));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE,
                        new SecretKeySpec(cachedKeyPair.first.getBytes(UTF8), "AES"), ivParams);
                byte[] encrypted = cipher.doFinal(cleartext.getBytes(UTF8));
                return encrypted;
            }
        } catch (Throwable t) {
            LOG.error(t, "");
        }
        return null;
    }
}
