// Plain stand-in for libGDX's Queue for this project.
package com.badlogic.gdx.utils;

import java.util.ArrayDeque;

public class Queue<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public void a(T object) { items.addLast(object); } // addLast

    /**
     * An empty queue throws NoSuchElementException here, not libGDX's IllegalStateException.
     */
    public T h() { return items.getFirst(); } // first()

    public T i() { return items.removeFirst(); } // removeFirst()

    public boolean isEmpty() { return items.isEmpty(); }
}
