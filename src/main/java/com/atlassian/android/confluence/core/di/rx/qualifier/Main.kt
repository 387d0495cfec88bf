/*
 * Qualifier for the main-thread Scheduler that RxModule binds.
 */
package com.atlassian.android.confluence.core.di.rx.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Main
