/*
 * One filled-in input of a message box, an id with its text, sent inside
 * MsgBoxActionPacket.inputs.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class MsgBoxInput {
    @SerializedName(value = "id")
    int id;
    @SerializedName(value = "text")
    String text;

    public MsgBoxInput(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
