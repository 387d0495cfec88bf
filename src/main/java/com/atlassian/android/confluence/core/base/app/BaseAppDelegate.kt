/*
 * Merges foreground detection and scheduler access into the one contract that the application
 * delegate implements.
 */
package com.atlassian.android.confluence.core.base.app

import com.atlassian.android.confluence.core.app.lifecycle.AppLifecycleListener
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider

interface BaseAppDelegate :
    AppLifecycleListener,
    SchedulerProvider
