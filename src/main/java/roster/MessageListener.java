/*
 * Callback that RosterManager implements and passes to views through setSubscriber.
 */
package roster;

public interface MessageListener {
    void storeAndNotify(PendingMessage message);
}
