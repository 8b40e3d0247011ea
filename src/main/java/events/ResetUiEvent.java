package events;

/**
 * Posted by RegisterPanel when registration ends in an InitOk.
 */
public class ResetUiEvent {
}
