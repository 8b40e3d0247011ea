// Plain stand-in for libGDX's Widget for this project.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends Actor implements Layout {
    public void L1(boolean fillParent) {} // setFillParent(boolean): there is no layout algorithm
}
