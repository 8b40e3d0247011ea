package app.screen;

import kotlin.random.Random;

import app.handler.SuppressingHandler;

import m1.PlatformThreadLocalRandom;

/**
 * Each call returns a new PlatformThreadLocalRandom as the collector.
 */
public class MainScreen extends SuppressingHandler {

    @Override
    public Random createCollector() {
        return new PlatformThreadLocalRandom();
    }
}
