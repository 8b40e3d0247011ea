/*
 * Wraps a list of items as a payload and builds a JSON DataEncoder set up with the
 * ItemsPayloadEncoder configuration, leaving null values out of the output.
 */
package app.data;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

public abstract class ItemsPayload {

    public static ItemsPayload of(List items) {
        return new ItemsPayloadImpl(items);
    }

    public static DataEncoder defaultConfig() {
        return new JsonDataEncoderBuilder()
            .configureWith(ItemsPayloadEncoder.CONFIG)
            .ignoreNullValues(true)
            .build();
    }

    public abstract List items();
}
