// Plain stand-in for libGDX's ScreenViewport for this project.
package com.badlogic.gdx.utils.viewport;

public class ScreenViewport extends Viewport {
}
