/*
 * Immutable event carrying one MsgBoxPacket, set once in the constructor and returned unchanged by
 * getPacket; null is not rejected.
 */
package events;

import top.qualemex.goland.logic.packets.MsgBoxPacket;

/**
 * Posted by PacketQueue for a queued message box; InGameScreen shows it in a QuestDialog.
 */
public class DispatchPacketEvent {
    final MsgBoxPacket packet;

    public DispatchPacketEvent(MsgBoxPacket packet) {
        this.packet = packet;
    }

    public MsgBoxPacket getPacket() {
        return packet;
    }
}
