/*
 * Receives tapped link strings through linkTapped and sets each as the store's state.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.internal.store.BasePublishStore

class TableLinkStore : BasePublishStore<String>() {
    fun linkTapped(link: String) {
        setState(link)
    }
}
