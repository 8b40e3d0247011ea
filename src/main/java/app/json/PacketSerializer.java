/*
 * Gson adapter for outgoing CommandPacket: it writes only the packet's command field, the shape
 * that PacketDeserializer reads back.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import top.qualemex.goland.logic.packets.CommandPacket;

/**
 * Writes a CommandPacket as its command alone.
 */
public class PacketSerializer implements JsonSerializer<CommandPacket> {
    @Override
    public JsonElement serialize(CommandPacket packet, Type type, JsonSerializationContext context) {
        // No other CommandPacket field reaches the JSON.
        return context.serialize(packet.command);
    }
}
