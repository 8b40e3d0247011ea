package events;

/**
 * Posted when the connection state changes.
 */
public class NetStateEvent {
}
