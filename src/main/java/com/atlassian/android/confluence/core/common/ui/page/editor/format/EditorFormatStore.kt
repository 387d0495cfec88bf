package com.atlassian.android.confluence.core.common.ui.page.editor.format

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import io.reactivex.Observable

class EditorFormatStore : BaseStore<EditorFormat>() {

    /**
     * Each tap becomes the store's new state.
     */
    fun formatSelected(format: EditorFormat) = setState(format)

    override fun stream(): Observable<EditorFormat> {
        // Every tap reaches subscribers, so BOLD followed by BOLD switches bold on and off again.
        return super.stream()
    }
}
