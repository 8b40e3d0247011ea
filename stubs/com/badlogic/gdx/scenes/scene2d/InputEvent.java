// Plain stand-in for libGDX's InputEvent for this project: the input a test (or the stage) fires at an actor.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
    public enum Type { touchDown, touchUp, keyDown, keyTyped }

    private Type type;
    int keyCode;
    private char character;

    public Type getType() { return type; }

    public void setType(Type type) { this.type = type; }

    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }

    public char getCharacter() { return character; }

    public void setCharacter(char character) { this.character = character; }

    boolean isTouch() { return type == Type.touchDown || type == Type.touchUp; }
}
