/*
 * Checks that the Base64 codec turns the ASCII bytes of hello into aGVsbG8= and decodes that text
 * back to the same bytes.
 */
package com.meltatix.orm.codec.base64;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Base64CodecTest {

    @Test
    void roundTripsBytesThroughKnownText() {
        Base64Codec codec = new Base64Codec();
        byte[] bytes = "hello".getBytes(StandardCharsets.US_ASCII);
        assertEquals("aGVsbG8=", codec.encode(bytes));
        assertArrayEquals(bytes, codec.decode("aGVsbG8="));
    }
}
