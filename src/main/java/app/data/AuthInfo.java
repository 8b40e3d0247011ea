package app.data;

public abstract class AuthInfo {

    public static Builder builder() {
        return new AuthInfoImpl.Builder();
    }

    public abstract PlatformConfig getConfig();

    public abstract Platform getPlatform();

    /** Builder for {@link AuthInfo} instances. */
    public abstract static class Builder {

        /** Instantiates a new auth info instance. */
        public abstract AuthInfo build();

        /** Sets the {@link PlatformConfig} value. */
        public abstract Builder setConfig(PlatformConfig value);

        /** Sets the {@link Platform} value. */
        public abstract Builder setPlatform(Platform value);

    }

    /**
     * Each platform carries a fixed int code. UNKNOWN uses 0.
     */
    public enum Platform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        Platform(int v) {
            value = v;
        }
    }
}
