/*
 * Compares two possibly null references; two nulls count as equal.
 */
package com.ur.lang;

public final class EqualsUtil {

    /** Null-safe equality. */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
