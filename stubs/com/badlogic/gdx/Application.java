// Plain stand-in for libGDX's Application interface for this project.
package com.badlogic.gdx;

public interface Application {
    int LOG_NONE = 0;
    int LOG_ERROR = 1;
    int LOG_INFO = 2;

    void exit();

    void error(String tag, String message);

    ApplicationType getType();

    void log(String tag, String message);

    void setLogLevel(int logLevel);

    void postRunnable(Runnable runnable);

    int getVersion();

    int getLogLevel();

    /**
     * libGDX's enum also has Applet, WebGL and iOS; this stub has only these three.
     */
    enum ApplicationType { Android, Desktop, HeadlessDesktop }
}
