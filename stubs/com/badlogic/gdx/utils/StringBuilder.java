// Plain stand-in for libGDX's StringBuilder for this project: a char buffer whose public length may be set.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class StringBuilder implements CharSequence {
    public int length;
    private char[] chars = new char[16];

    public StringBuilder append(String str) {
        if (str == null) str = "null";
        ensureCapacity(length + str.length());
        str.getChars(0, str.length(), chars, length);
        length += str.length();
        return this;
    }

    public StringBuilder n(String str) { return append(str); }

    public StringBuilder g(long value) { return append(Long.toString(value)); } // append(long)

    public void setLength(int newLength) {
        ensureCapacity(newLength);
        if (newLength > length) Arrays.fill(chars, length, newLength, '\0');
        length = newLength;
    }

    public void x() { length = 0; } // clear()

    public boolean y(String str) { return toString().contains(str); } // contains(String)

    public int length() { return length; }

    /**
     * There is no check against length, so an index past length but inside the buffer gives a
     * leftover char; libGDX throws StringIndexOutOfBoundsException.
     */
    public char charAt(int index) { return chars[index]; }

    public CharSequence subSequence(int start, int end) { return toString().substring(start, end); }

    public String toString() { return new String(chars, 0, length); }

    private void ensureCapacity(int capacity) {
        if (capacity > chars.length) chars = Arrays.copyOf(chars, Math.max(capacity, chars.length * 2));
    }
}
