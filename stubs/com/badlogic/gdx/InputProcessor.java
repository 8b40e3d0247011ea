// Plain stand-in for libGDX's InputProcessor interface for this project.
package com.badlogic.gdx;

public interface InputProcessor {
}
