package app.event;

/**
 * Posted by SessionController when a connection's handshake is done (its REVISION), so the session
 * can be played again. The connection's own changes are events.NetStateEvent.
 */
public class NetStateEvent {
}
