/*
 * Converts raw byte arrays to and from Base64 text for the Codec layer, delegating both directions
 * to Apache Commons Codec.
 */
package com.meltatix.orm.codec.base64;

import com.meltatix.orm.core.codec.Codec;

import org.apache.commons.codec.binary.Base64;

public class Base64Codec extends Codec<byte[]> {

    @Override
    public byte[] decode(String value) {
        return Base64.decodeBase64(value);
    }

    @Override
    public String encode(byte[] object) {
        return Base64.encodeBase64String(object);
    }
}
