package app.data;

import java.util.List;

public abstract class ItemsPayload {

    public static ItemsPayload of(List items) {
        return new ItemsPayloadImpl(items);
    }

    /**
     * Built on ItemsPayloadEncoder.CONFIG.
     */
    public static o0.a_2 defaultConfig() {
        return new q0.d_2()
            .j(ItemsPayloadEncoder.CONFIG)
            .k(true)
            .i();
    }

    public abstract List items();
}
