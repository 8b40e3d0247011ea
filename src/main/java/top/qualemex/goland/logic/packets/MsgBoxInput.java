package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * One input value for a message box, keyed by id. It travels inside MsgBoxActionPacket.
 */
public class MsgBoxInput {
    @c_2(value = "id")
    int id;
    @c_2(value = "text")
    String text;

    public MsgBoxInput(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
