package com.google.devtools.build.android.desugar.runtime;

/**
 * Stand-in for the desugar runtime's {@code ThrowableExtension} (injected by the Android desugar
 * tool, no Maven artifact): prints the stack trace as {@link Throwable#printStackTrace()} does.
 */
public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
