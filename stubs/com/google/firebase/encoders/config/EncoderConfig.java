// Stand-in for Firebase's EncoderConfig (firebase-encoders, not on Maven Central): the stand-in's
// JSON encoder writes each object from its fields through Gson, so nothing is registered on it.
package com.google.firebase.encoders.config;

public interface EncoderConfig<T extends EncoderConfig<T>> {
}
