/*
 * Gson adapter for incoming CMD bodies. The whole JSON element is read as a Command through the
 * context, and a CommandPacket is built around it. This is the reverse of PacketSerializer.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import command.Command;
import top.qualemex.goland.logic.packets.CommandPacket;

/**
 * Reads a CMD body as a Command; the packet is built through its constructor, which sets its type.
 */
public class PacketDeserializer implements JsonDeserializer<CommandPacket> {
    @Override
    public CommandPacket deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The context reads Command with the Gson instance's own settings, so the JSON has no
        // wrapper object around the command.
        return new CommandPacket((Command) context.deserialize(json, Command.class));
    }
}
