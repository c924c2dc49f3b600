/*
 * Pairs a numeric error code with the message, so callers can branch on getCode() instead of
 * parsing text.
 */
package com.ju.lib.utils.base;

/**
 * Checked exception of the library: an error code and a message.
 */
public class JuPlatException extends Exception {

    private final int code;

    public JuPlatException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
