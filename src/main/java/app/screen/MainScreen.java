package app.screen;

import game.GameScreen;

import app.handler.SuppressingHandler;

import app.random.ThreadLocalRandomProvider;

/**
 * Each call returns a new ThreadLocalRandomProvider as the screen.
 */
public class MainScreen extends SuppressingHandler {

    @Override
    public GameScreen createScreen() {
        return new ThreadLocalRandomProvider();
    }
}
