/*
 * Supplies the app restart record, built from the application on first access.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider

class AppRestartRecordProvider(application: Application) : Provider<AppRestartRecord> {
  override val provided: AppRestartRecord by lazy { DefaultAppRestartRecord(application) }
}
