package com.atlassian.android.confluence.core.di.rx.qualifier

import javax.inject.Qualifier

/**
 * The IO Scheduler used for heavy, long-running IO tasks.
 * Also qualifies a CoroutineDispatcher binding in BaseModule; the types differ, so nothing
 * clashes.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Io
