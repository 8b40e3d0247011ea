package events;

/**
 * Closes an open QuestDialog.
 */
public class CancelEvent {
}
