/*
 * Contract for telling the user that a page deletion failed, with a retry callback.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import android.view.View

import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

interface PageDeleterMessagePresenter {
    fun showErrorMessage(deletePageRequest: DeletePageRequest, retryAction: (View) -> Unit)
}
