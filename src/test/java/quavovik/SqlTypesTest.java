/*
 * Registers SqlTypes' adapter factories for java.sql Date, Time and Timestamp on a Gson instance.
 * Each value must come back equal after a JSON round trip, and JSON null must read back as null.
 */
package quavovik;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypesTest {

    @Test
    public void sqlDatesRoundTripThroughGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypes.dateAdapterFactory)
                .registerTypeAdapterFactory(SqlTypes.timeAdapterFactory)
                .registerTypeAdapterFactory(SqlTypes.timestampAdapterFactory)
                .create();
        Date date = Date.valueOf("2024-03-05");
        Time time = Time.valueOf("13:45:10");
        Timestamp timestamp = Timestamp.valueOf("2024-03-05 13:45:10");
        // Each round trip serialises and parses with the same Gson, so it checks only that the
        // adapters agree with each other, not the exact JSON text.
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        assertEquals(timestamp, gson.fromJson(gson.toJson(timestamp), Timestamp.class));
        assertEquals(null, gson.fromJson("null", Date.class));
    }
}
