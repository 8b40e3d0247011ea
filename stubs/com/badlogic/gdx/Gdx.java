// Plain stand-in for libGDX's Gdx facade holder for this project; the Android backend fills it.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics b; // graphics
    public static Input d; // input
    public static Files files;
    public static Net f; // net
    public static GL20 g; // gl
}
