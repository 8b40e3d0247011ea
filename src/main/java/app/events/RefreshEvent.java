package app.events;

/**
 * The LOCATION page rebuilds its lists; posted by TaskPacket for tasks that concern the current location.
 */
public class RefreshEvent {
}
