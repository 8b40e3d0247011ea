// Plain stand-in for libGDX's Application interface for this project.
package com.badlogic.gdx;

public interface Application {
    void a(); // exit()

    void c(String tag, String message); // error(String, String)

    ApplicationType f(); // getType()

    void i(String tag, String message); // log(String, String)

    void k(int logLevel); // setLogLevel(int)

    void postRunnable(Runnable runnable);

    default void m(Runnable runnable) { postRunnable(runnable); }

    int r(); // getVersion()

    int u(); // getLogLevel()

    enum ApplicationType { Android, Desktop, HeadlessDesktop }
}
