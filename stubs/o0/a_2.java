// Stand-in for Firebase's DataEncoder (firebase-encoders, not on Maven Central): writes an object
// as JSON text by handing it to Gson.
package o0;

import com.google.gson.Gson;

public final class a_2 {
    private final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
