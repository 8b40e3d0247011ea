/*
 * Implements SuppressedExceptions.addSuppressed by rejecting null arguments through Kotlin's
 * checks and then handing the pair to Throwables.addSuppressed, cause first.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;

import app.util.exception.SuppressedExceptions;

import support.Throwables;

public class SuppressingHandler extends SuppressedExceptions {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Throwables.addSuppressed(cause, exception);
    }
}
