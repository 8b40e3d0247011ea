/*
 * A stateless singleton: the private constructor leaves CONFIG as the only instance, and configure
 * leaves the EncoderConfig it is given untouched, however often it is called.
 */
package app.data;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * The encoder setup ItemsPayload.defaultConfig() builds on. The JSON encoder writes each object
 * from its fields, whose names are the ones the JSON uses (an ItemsPayload gives {"items": [...]}),
 * so nothing needs registering.
 */
final class ItemsPayloadEncoder implements Configurator {
    static final ItemsPayloadEncoder CONFIG = new ItemsPayloadEncoder();

    private ItemsPayloadEncoder() {
    }

    @Override
    public void configure(EncoderConfig<?> config) {
    }
}
