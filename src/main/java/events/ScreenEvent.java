/*
 * Immutable event carrying one int set at construction; no getter reads it.
 */
package events;

/**
 * Posted by MarkdownScreen when it is activated.
 */
public class ScreenEvent {
    final int value;

    public ScreenEvent(int value) {
        this.value = value;
    }
}
