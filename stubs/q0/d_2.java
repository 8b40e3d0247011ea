// Stand-in for Firebase's JsonDataEncoderBuilder (firebase-encoders-json, not on Maven Central):
// the encoder it builds writes JSON through Gson.
package q0;

import com.google.gson.GsonBuilder;

public final class d_2 {
    private final GsonBuilder builder = new GsonBuilder();

    /** configureWith */
    public d_2 j(Configurator config) {
        config.configure(builder);
        return this;
    }

    /** ignoreNullValues: Gson leaves null fields out unless told to write them. */
    public d_2 k(boolean ignoreNullValues) {
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        return this;
    }

    /** build */
    public o0.a_2 i() {
        return new o0.a_2(builder.create());
    }

    /** Firebase's Configurator: sets up the encoder, here the Gson builder behind it. */
    public interface Configurator {
        void configure(GsonBuilder builder);
    }
}
