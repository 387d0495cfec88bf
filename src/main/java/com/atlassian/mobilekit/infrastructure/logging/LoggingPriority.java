package com.atlassian.mobilekit.infrastructure.logging;

/**
 * Log level priority.
 */
public enum LoggingPriority {

    /**
     * Log error not to happen.
     */
    ASSERT,

    /**
     * Log debug/development related information, can be verbose.
     * e.g. method entry/exit.
     */
    DEBUG,

    /**
     * Log something has go terribly when and unrecoverable.
     */
    ERROR,

    /**
     * Log useful information for debugging, not verbose and can happen a reasonable
     * amount in a production environment. e.g. activity life cycle.
     */
    INFO,

    /**
     * Log debug only stuff probably only valuable to library authors.
     */
    VERBOSE,

    /**
     * Log something has gone wrong but the app may have been able to recover.
     * This could be the wrong argument being passed into a public function or an IOException occurring with a retry.
     */
    WARN,
}
