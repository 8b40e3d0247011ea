// Stand-in for the game's server: the boot of a session (Hello is sent by Client on connect,
// INIT_INFO is answered with START_INIT, the item catalogue and REVISION) and PING.
package server;

import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.logic.packets.PingPacket;
import top.qualemex.goland.logic.packets.Revision;
import top.qualemex.goland.logic.packets.StartInit;
import top.qualemex.goland.logic.packets.ThingTypePacket;

public class BootArea {
    /**
     * Off, pings go unanswered (the client then drops the connection).
     */
    public volatile boolean answerPings = true;

    public BootArea(GameServer server) {
        server.on(InitInfoPacket.class, (client, packet) -> {
            StartInit start = new StartInit();
            start.race = 0;
            client.send(start);
            for (ThingTypePacket thing : server.world.thingTypes) {
                client.send(thing);
            }
            client.send(new Revision(32));
        });
        server.on(PingPacket.class, (client, packet) -> {
            if (!answerPings) return;
            // The no-arg form: the sending form would stamp the client's own ping clock.
            PingPacket answer = new PingPacket();
            answer.packetId = packet.packetId;
            client.send(answer);
        });
    }
}
