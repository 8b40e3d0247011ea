/*
 * A Gson adapter that reads and writes java.sql.Time as text in a 12-hour pattern with an AM/PM
 * marker. The factory matches only the exact raw type java.sql.Time and returns null otherwise.
 * read and writeTime are synchronized because both use one shared SimpleDateFormat, which is not
 * thread-safe.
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
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SqlTimeAdapter extends TypeAdapter<Time> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh runs from 1 to 12 and a adds the marker. For example, 13:05:09 is written as 01:05:09
     * followed by the PM marker of the default locale.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        writeTime(out,value);
    }

    @Override public synchronized Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // The parsed value has no date part, so it falls on the epoch day in the default time
            // zone.
            Date date = format.parse(in.nextString());
            return new Time(date.getTime());
        } catch (ParseException e) {
            // A string that does not match the pattern becomes a JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    public synchronized void writeTime(JsonWriter jsonWriter, Time value) throws IOException {
        // A null value is written as JSON null.
        jsonWriter.value(value == null ? null : format.format(value));
    }



}
