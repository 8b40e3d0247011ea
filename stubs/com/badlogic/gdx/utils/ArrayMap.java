// Plain stand-in for libGDX's ArrayMap for this project.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    public boolean a(K key) { return keys.contains(key); } // containsKey

    public V i(K key) { // get
        int index = keys.indexOf(key);
        return index == -1 ? null : values.get(index);
    }

    public int l(K key, V value) { // put: returns the entry's index
        int index = keys.indexOf(key);
        if (index != -1) {
            values.set(index, value);
            return index;
        }
        keys.add(key);
        values.add(value);
        return keys.size() - 1;
    }
}
