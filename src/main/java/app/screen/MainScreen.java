package app.screen;

import kotlin.random.Random;

import app.handler.SuppressingHandler;

import m1.PlatformThreadLocalRandom;

/**
 * Each call returns a new PlatformThreadLocalRandom.
 */
public class MainScreen extends SuppressingHandler {

    @Override
    public Random defaultPlatformRandom() {
        return new PlatformThreadLocalRandom();
    }
}
