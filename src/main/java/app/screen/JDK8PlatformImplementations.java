/*
 * Supplies Kotlin's default random for this platform by overriding defaultPlatformRandom;
 * everything else comes from SuppressingHandler.
 */
package app.screen;

import kotlin.random.Random;

import app.handler.SuppressingHandler;

import m1.PlatformThreadLocalRandom;

/**
 * Kotlin's platform implementations for JDK 8: each call returns a new PlatformThreadLocalRandom,
 * the thread-local random.
 */
public class JDK8PlatformImplementations extends SuppressingHandler {

    @Override
    public Random defaultPlatformRandom() {
        // The class keeps no state; nothing is cached between calls.
        return new PlatformThreadLocalRandom();
    }
}
