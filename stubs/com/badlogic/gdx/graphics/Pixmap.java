// Plain stand-in for libGDX's Pixmap for this project.
package com.badlogic.gdx.graphics;

public class Pixmap {
}
