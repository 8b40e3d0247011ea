// Stand-in for Firebase's Configurator (firebase-encoders, not on Maven Central): sets up an
// encoder's configuration.
package com.google.firebase.encoders.config;

public interface Configurator {
    void configure(EncoderConfig<?> config);
}
