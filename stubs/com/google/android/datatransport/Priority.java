// Stand-in for the datatransport Priority enum (com.google.android.datatransport, not on Maven
// Central).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
