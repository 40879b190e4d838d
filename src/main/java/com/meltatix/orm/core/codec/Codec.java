package com.meltatix.orm.core.codec;

/**
 * Turns a field's value into the text an ORM stores for it, and back.
 */
public abstract class Codec<T> {

    public abstract T decode(String value);

    public abstract String encode(T object);
}
