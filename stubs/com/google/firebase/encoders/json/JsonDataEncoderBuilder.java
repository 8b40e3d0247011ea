// Stand-in for Firebase's JsonDataEncoderBuilder (firebase-encoders-json, not on Maven Central):
// the encoder it builds writes JSON through Gson.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.gson.GsonBuilder;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    private final GsonBuilder builder = new GsonBuilder();

    public JsonDataEncoderBuilder configureWith(Configurator config) {
        config.configure(this);
        return this;
    }

    /** Gson leaves null fields out unless told to write them. */
    public JsonDataEncoderBuilder ignoreNullValues(boolean ignoreNullValues) {
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        return this;
    }

    public DataEncoder build() {
        // Gson writes any object from its fields, whereas Firebase's encoder throws for a type
        // that has no registered encoder.
        return builder.create()::toJson;
    }
}
