/*
 * Base of every packet: it keeps the PacketType handed up by the subclass constructor and exposes
 * it through getType and getTypeId. It also supplies defaults that subclasses override:
 * handle(session) does nothing and isEmptyParam is false. toString renders the packet as JSON with
 * a new Gson, and because type is transient it is left out of that output.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import app.network.SequenceHolder;

public abstract class BasePacket extends SequenceHolder {
    public static boolean enabled = true;
    transient PacketType type;

    public BasePacket(PacketType type) {
        this.type = type;
        // Every construction records this class on its type, outgoing packets included; an
        // AbstractPacket has none.
        if (type != null) {
            type.setTypeClass(getClass());
        }
    }

    /**
     * Reads type.id directly, so a packet built with a null type throws NullPointerException here.
     */
    public int getTypeId() {
        return type.id;
    }

    public PacketType getType() {
        return type;
    }

    public void handle(GameSession session) {
    }

    public boolean isEmptyParam() {
        return false;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }
}
