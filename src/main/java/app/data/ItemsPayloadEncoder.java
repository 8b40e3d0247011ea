package app.data;

import com.google.gson.GsonBuilder;

/**
 * The encoder setup ItemsPayload.defaultConfig() builds on. The JSON encoder writes each object
 * from its fields, whose names are the ones the JSON uses (an ItemsPayload gives {"items": [...]}),
 * so nothing needs registering.
 */
final class ItemsPayloadEncoder implements q0.d_2.Configurator {
    static final ItemsPayloadEncoder CONFIG = new ItemsPayloadEncoder();

    private ItemsPayloadEncoder() {
    }

    @Override
    public void configure(GsonBuilder builder) {
    }
}
