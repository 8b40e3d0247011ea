package top.qualemex.goland.logic.packets;

import s0.c_2;

public class MsgBoxButton {
    @c_2(value = "id")
    public int id;
    @c_2(value = "label")
    public String label;
    @c_2(value = "color")
    public SignalColor color;
    @c_2(value = "input")
    public Boolean input;

    public MsgBoxButton(int id, String label, SignalColor color) {
        this.id = id;
        this.label = label;
        this.color = color;
    }

    /**
     * Leaves every field at its default. input is null after either constructor.
     */
    public MsgBoxButton() {
    }
}
