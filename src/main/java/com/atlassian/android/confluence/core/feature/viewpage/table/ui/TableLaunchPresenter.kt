/*
 * Presenter that starts listening for table selections, with schedulers from SchedulerProvider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider

interface TableLaunchPresenter : SchedulerProvider {
    fun subscribeForUpdates()
}
