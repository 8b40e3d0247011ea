// Plain stand-in for libGDX's Array for this project: a growable list; the field e is its size.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class Array<T> implements Iterable<T> {
    public int e; // size
    private Object[] items;

    public Array() {
        this(true, 16);
    }

    /**
     * The ordered flag is ignored, so removals always shift later items down; libGDX's unordered
     * arrays fill the gap with the last item instead.
     */
    public Array(boolean ordered, int capacity) {
        items = new Object[capacity];
    }

    public void add(T value) {
        if (e == items.length) items = Arrays.copyOf(items, Math.max(8, e * 2));
        items[e++] = value;
    }

    public void a(T value) { add(value); }

    public T get(int index) {
        if (index >= e) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + e);
        return (T) items[index];
    }

    public void A(int index, T value) { // set(int, T)
        get(index); // bounds check
        items[index] = value;
    }

    public void o(int index, T value) { // insert(int, T)
        if (index > e) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + e);
        add(value);
        System.arraycopy(items, index, items, index + 1, e - 1 - index);
        items[index] = value;
    }

    public T v(int index) { // removeIndex(int)
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, --e - index);
        items[e] = null;
        return value;
    }

    public boolean x(T value, boolean identity) { // removeValue(T, boolean)
        for (int i = 0; i < e; i++) {
            if (identity ? items[i] == value : Objects.equals(items[i], value)) {
                v(i);
                return true;
            }
        }
        return false;
    }

    public T m() { // first()
        if (e == 0) throw new IllegalStateException("Array is empty.");
        return (T) items[0];
    }

    public T r() { // peek()
        if (e == 0) throw new IllegalStateException("Array is empty.");
        return (T) items[e - 1];
    }

    public T s() { // pop()
        T value = r();
        items[--e] = null;
        return value;
    }

    public boolean q() { return e > 0; } // notEmpty()

    public boolean isEmpty() { return e == 0; }

    public void clear() {
        Arrays.fill(items, 0, e, null);
        e = 0;
    }

    public void z() { // reverse()
        for (int i = 0, j = e - 1; i < j; i++, j--) {
            Object value = items[i];
            items[i] = items[j];
            items[j] = value;
        }
    }

    /**
     * This iterator's remove throws UnsupportedOperationException by Java's default, while
     * libGDX's Array iterator removes the item.
     */
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            public boolean hasNext() { return index < e; }

            public T next() { return get(index++); }
        };
    }
}
