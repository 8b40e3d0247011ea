/*
 * One message-box button with an id, a label, a SignalColor and an optional input flag. The
 * three-argument constructor leaves input null; the empty one leaves every field unset so it can
 * be filled from JSON.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class MsgBoxButton {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "label")
    public String label;
    @SerializedName(value = "color")
    public SignalColor color;
    @SerializedName(value = "input")
    public Boolean input;

    public MsgBoxButton(int id, String label, SignalColor color) {
        this.id = id;
        this.label = label;
        this.color = color;
    }

    public MsgBoxButton() {
    }
}
