// Stand-in for Firebase's DataEncoder (firebase-encoders, not on Maven Central): writes an object
// as JSON text.
package com.google.firebase.encoders;

public interface DataEncoder {
    /**
     * Firebase's DataEncoder also has an encode form that writes to a Writer, but this stub has
     * only the form that returns a String.
     */
    String encode(Object value);
}
