/*
 * Base class carrying a received packet's connection stamp. PacketReceiver and processBatch set
 * it, and PacketDispatcher compares it with the connection's current id. The static pingAnswered
 * flag is one value shared by all packets.
 */
package app.network;

/**
 * Superclass of every packet. Holds the id of the connection a received packet came from; the
 * field is transient, so Gson never writes or reads it.
 */
public abstract class SequenceHolder {
    /**
     * Set when a PING answer arrives.
     */
    public static boolean pingAnswered;

    /**
     * Package-private, so PacketDispatcher in the same package reads it directly after casting.
     */
    transient int sessionId;

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
