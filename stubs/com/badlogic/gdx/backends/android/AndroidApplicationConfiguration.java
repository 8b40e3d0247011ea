// Plain stand-in for libGDX's AndroidApplicationConfiguration for this project.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useImmersiveMode;
}
