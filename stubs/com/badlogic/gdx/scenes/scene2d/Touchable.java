// Plain stand-in for libGDX's Touchable for this project.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable { enabled, disabled, childrenOnly }
