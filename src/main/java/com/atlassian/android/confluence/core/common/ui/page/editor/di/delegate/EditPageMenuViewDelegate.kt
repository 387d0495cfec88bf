package com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate

import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract

/**
 * A delegate that can hold onto another [EditPageMenuContract.MenuView] instance to relay calls to the underlying view.
 */
interface EditPageMenuViewDelegate : EditPageMenuContract.MenuView {
    /**
     * Null means no target; implementations then drop calls rather than fail.
     */
    var view: EditPageMenuContract.MenuView?
}
