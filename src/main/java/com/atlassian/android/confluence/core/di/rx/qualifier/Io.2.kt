package com.atlassian.android.confluence.core.di.rx.qualifier

/**
 * The IO Scheduler used for heavy, long-running IO tasks.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Io
