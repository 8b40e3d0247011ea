// Plain stand-in for libGDX's SnapshotArray for this project.
package com.badlogic.gdx.utils;

public class SnapshotArray<T> extends Array<T> {
}
