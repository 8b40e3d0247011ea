package events;

/**
 * Closes an open QuestDialog.
 */
public class DismissEvent {
}
