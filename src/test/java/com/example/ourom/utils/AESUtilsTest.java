/*
 * Checks that AESUtils gives back the plain text when it decrypts with the key it encrypted with.
 * It also checks that empty text or an empty key is not encrypted (null comes back) and that a
 * different key does not recover the text.
 */
package com.example.ourom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The cloud API's signed values go through AESUtils with a 16-byte key that doubles as the IV. */
public class AESUtilsTest {

    private static final String KEY = "0123456789abcdef";

    @Test
    public void encryptThenDecryptGivesThePlainTextBack() {
        String hex = AESUtils.encryptByKey(KEY, "order-20261214");
        assertNotEquals("order-20261214", hex);
        // Each 16-byte cipher block is 32 hex characters, so any correct output length is a whole
        // multiple of 32.
        assertEquals(0, hex.length() % 32);
        assertEquals("order-20261214", AESUtils.decrypt(KEY, hex));
    }

    @Test
    public void emptyInputIsNotEncryptedAndAWrongKeyDoesNotDecrypt() {
        assertNull(AESUtils.encryptByKey(KEY, ""));
        assertNull(AESUtils.encryptByKey("", "x"));
        String hex = AESUtils.encryptByKey(KEY, "order-20261214");
        // Only inequality is asserted, so the test passes whether a wrong key yields garbage text
        // or a null result.
        assertNotEquals("order-20261214", AESUtils.decrypt("fedcba9876543210", hex));
    }
}
