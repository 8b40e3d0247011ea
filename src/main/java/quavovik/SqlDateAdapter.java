/*
 * A Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy. The
 * factory returns a new adapter only for the exact raw type java.sql.Date and returns null for any
 * other type, so Gson moves on to other factories. read and writeDate are synchronized because
 * they share one SimpleDateFormat, which is not thread-safe.
 */
package quavovik;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends TypeAdapter<Date> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * The format uses the default locale and time zone, so month names and the parsed instant
     * depend on JVM settings.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        writeDate(out,value);
    }

    @Override public synchronized Date read(JsonReader in) throws IOException {
        // A JSON null is consumed and gives a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // The pattern has no time of day, so the result is midnight of that day in the default
            // zone.
            long l = format.parse(in.nextString()).getTime();
            return new Date(l);
        } catch (ParseException e) {
            // Parse failures are rethrown as JsonSyntaxException, so Gson reports malformed input.
            throw new JsonSyntaxException(e);
        }
    }

    public  synchronized  void writeDate(JsonWriter jsonWriter, Date value) throws IOException {
        // A null value is written as JSON null.
        jsonWriter.value(value == null ? null : format.format(value));
    }

}
