package events;

/**
 * Posted when the keyboard height in AppState.intValue changes; chat, dialogs and the start screen lay out again.
 */
public class ChatLayoutEvent {
}
