package quavovik;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

/**
 * Entry point for SQL date support. When java.sql is unavailable every factory field is null, so
 * callers must test supportsSqlTypes before using any of them.
 */
public   abstract class SqlTypes {
    // Make sure that Sql type support is available.
    public static final boolean supportsSqlTypes;

    // Factory for any Sql DateTypes
    public static DefaultDateTypeAdapter.DateType dateFactory;
    public static DefaultDateTypeAdapter.DateType timestampFactory;

    // Adapter Factories to allow Sql types in GSON deserialization
    public static TypeAdapterFactory dateAdapterFactory;
    public static TypeAdapterFactory timeAdapterFactory;
    public static final TypeAdapterFactory timestampAdapterFactory;

    static {
        // Assume Sql types are supported initially.
        boolean _supportsSqlTypes = true;

        // Check that Sql types are supported by this JVM.
        try {
            // Looked up by name so that a missing class shows up as a caught exception and only
            // flips the flag.
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            _supportsSqlTypes = false;
        }
        supportsSqlTypes = _supportsSqlTypes;

        // Build factories if Sql types are supported
        if (supportsSqlTypes) {
            // Parsed java.util.Date values become java.sql.Date with the same millisecond value.
            dateFactory = new DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
                @Override protected java.sql.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };
            // Same conversion as for dates, keeping millisecond precision only.
            timestampFactory = new DefaultDateTypeAdapter.DateType<java.sql.Timestamp>(java.sql.Timestamp.class) {
                @Override protected java.sql.Timestamp deserialize(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };
            dateAdapterFactory = SqlDateAdapter.FACTORY;
            timeAdapterFactory = SqlTimeAdapter.FACTORY;
            timestampAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            // All five stay null here; they are assigned on both branches because
            // timestampAdapterFactory is final.
            dateFactory = null;
            timestampFactory = null;
            dateAdapterFactory = null;
            timeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}
