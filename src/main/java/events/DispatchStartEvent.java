package events;

/**
 * Posted by PacketQueue just before a queued message box is dispatched.
 */
public class DispatchStartEvent {
}
