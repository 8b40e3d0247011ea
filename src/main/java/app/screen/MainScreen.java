package app.screen;

import kotlin.random.Random;

import app.handler.SuppressingHandler;

import m1.b_2;

/**
 * Each call returns a new b_2 (the thread-local random) as the collector.
 */
public class MainScreen extends SuppressingHandler {

    @Override
    public Random createCollector() {
        return new b_2();
    }
}
