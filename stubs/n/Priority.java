// Stand-in for the datatransport Priority enum (com.google.android.datatransport, not on Maven
// Central).
package n;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
