package events;

/**
 * Posted by LocationScreen when it closes because the game is ready to play.
 */
public class StartGameEvent {
}
