/*
 * Immutable event holding the remaining time as a long; no getter exposes it.
 */
package events;

/**
 * Posted by TournamentScreen on registration with the time left until the tournament starts.
 */
public class TimeLeftEvent {
    final long timeLeft;

    public TimeLeftEvent(long timeLeft) {
        this.timeLeft = timeLeft;
    }
}
