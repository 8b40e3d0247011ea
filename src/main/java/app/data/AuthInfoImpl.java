/*
 * Builder gathers a config and a platform through setters that return the builder for chaining,
 * and build passes the current values to the private constructor, whose getters return them.
 * Nothing is validated: an unset field stays null in the built AuthInfo, and each build call makes
 * a new instance.
 */
package app.data;

/**
 * The AuthInfo that AuthInfo.builder() builds: it holds the config and platform it was given.
 */
final class AuthInfoImpl extends AuthInfo {
    private final PlatformConfig config;
    private final Platform platform;

    private AuthInfoImpl(PlatformConfig config, Platform platform) {
        this.config = config;
        this.platform = platform;
    }

    @Override
    public PlatformConfig getConfig() {
        return config;
    }

    @Override
    public Platform getPlatform() {
        return platform;
    }

    static final class Builder extends AuthInfo.Builder {
        private PlatformConfig config;
        private Platform platform;

        @Override
        public AuthInfo build() {
            return new AuthInfoImpl(config, platform);
        }

        @Override
        public AuthInfo.Builder setConfig(PlatformConfig value) {
            config = value;
            return this;
        }

        @Override
        public AuthInfo.Builder setPlatform(Platform value) {
            platform = value;
            return this;
        }
    }
}
