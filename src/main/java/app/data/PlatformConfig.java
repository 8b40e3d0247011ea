package app.data;

/**
 * The platform details an AuthInfo carries (AuthInfo.getConfig / Builder.setConfig).
 */
public abstract class PlatformConfig {
}
