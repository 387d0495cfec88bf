/*
 * Lists users in the popup, one UserPopupItemView per row, reading each user from the data held by
 * SingleTypeAdapter.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.popup

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleTypeAdapter

internal class UserPopupAdapter : SingleTypeAdapter<User, UserPopupItemView>() {

    /**
     * Each new row view is empty here; bindView fills it later, and may refill it with another
     * user.
     */
    override fun createView(parent: ViewGroup, viewType: Int): UserPopupItemView {
        return UserPopupItemView(parent.context)
    }

    override fun bindView(viewPopup: UserPopupItemView, position: Int) {
        // Binds the user stored at this row's position.
        viewPopup.bind(getItemAt(position))
    }
}
