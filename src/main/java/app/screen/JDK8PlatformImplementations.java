package app.screen;

import kotlin.random.Random;

import app.handler.SuppressingHandler;

import m1.b_2;

/**
 * Kotlin's platform implementations for JDK 8: each call returns a new b_2, the thread-local
 * random.
 */
public class JDK8PlatformImplementations extends SuppressingHandler {

    @Override
    public Random defaultPlatformRandom() {
        return new b_2();
    }
}
