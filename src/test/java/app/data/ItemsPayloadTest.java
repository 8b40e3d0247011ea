/*
 * Checks that the default ItemsPayload config encodes a two-item list as a JSON object with an
 * items array.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ItemsPayloadTest {

    @Test
    public void defaultConfigEncodesThePayloadAsJson() {
        assertEquals("{\"items\":[\"a\",\"b\"]}",
                ItemsPayload.defaultConfig().encode(ItemsPayload.of(Arrays.asList("a", "b"))));
    }
}
