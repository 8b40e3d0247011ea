/*
 * A Gson adapter for java.sql.Timestamp that hands the work to the adapter the same Gson instance
 * has for java.util.Date. On read it converts that adapter's result into a Timestamp. The factory
 * looks up that adapter when asked for Timestamp and returns null for any other type.
 */
package quavovik;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Getting the delegate through gson means any custom Date adapter registered on
                // that instance is used.
                TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
    };

    private final TypeAdapter<Date> delegate;

    private SqlTimestampAdapter(TypeAdapter<Date> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        writeTimestamp(out,value);
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = delegate.read(in);
        // A null from the delegate stays null. Otherwise the millisecond value is copied into a
        // new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public void writeTimestamp(JsonWriter jsonWriter, Timestamp value) throws IOException {
        // Timestamp extends Date, so the delegate writes it directly, and only the precision its
        // format keeps is written.
        delegate.write(jsonWriter,value);
    }


}
