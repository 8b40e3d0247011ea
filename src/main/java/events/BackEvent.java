/*
 * Event holding either an int or a boolean; each constructor sets the other field to its default,
 * false or 0.
 */
package events;

/**
 * Posted by a page's onBack: ArenaScreen posts an int, HuntWaitScreen a boolean.
 */
public class BackEvent {
    final int value;
    final boolean flag;

    public BackEvent(int value) {
        this.value = value;
        this.flag = false;
    }

    public BackEvent(boolean flag) {
        this.value = 0;
        this.flag = flag;
    }
}
