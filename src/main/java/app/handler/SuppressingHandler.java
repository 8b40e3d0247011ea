package app.handler;

import k1.f_2;

import app.util.exception.SuppressedExceptions;

import support.Throwables;

public class SuppressingHandler extends SuppressedExceptions {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        f_2.d(cause, "cause");
        f_2.d(exception, "exception");
        // Attaches exception to cause, not the other way round.
        Throwables.addSuppressed(cause, exception);
    }
}
