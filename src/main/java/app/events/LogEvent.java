/*
 * Wraps one message, fixed at construction and returned unchanged by getMessage.
 */
package app.events;

/**
 * One log line from EventLog, posted sticky.
 */
public class LogEvent {
    final String message;

    public LogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
