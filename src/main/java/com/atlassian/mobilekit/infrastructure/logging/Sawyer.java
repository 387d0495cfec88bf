package com.atlassian.mobilekit.infrastructure.logging;

/**
 * Tom Sawyer: _tree_ warner and forester.
 */
public final class Sawyer {

    /**
     * An over-logging-prevention friendly Logger implementation.
     */
    public static final SafeLogger safe = new SafeLogger() {};

    /**
     * The alternate Logger implementation where there's no attempt to prevent over-logging. Use this at your own risk.
     */
    public static final BaseLogger unsafe = new BaseLogger() {};
}
