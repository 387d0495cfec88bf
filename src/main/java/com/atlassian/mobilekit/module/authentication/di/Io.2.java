package com.atlassian.mobilekit.module.authentication.di;

/**
 * Qualifier for the I/O Scheduler binding, distinguishing it from the main and computation ones.
 */
public @interface Io {
}
