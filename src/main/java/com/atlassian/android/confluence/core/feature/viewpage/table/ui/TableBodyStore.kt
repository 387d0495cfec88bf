/*
 * Holds the HTML of the selected table, set through tableSelected.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.internal.store.BaseStore

class TableBodyStore : BaseStore<String>() {
    fun tableSelected(html: String) {
        setState(html)
    }
}
