/*
 * Pairs an author with a body; RosterManager keys pending purchases by the body.
 */
package roster;

public class PendingMessage {
    String author;
    String body;

    public PendingMessage(String author, String body) {
        this.author = author;
        this.body = body;
    }
}
