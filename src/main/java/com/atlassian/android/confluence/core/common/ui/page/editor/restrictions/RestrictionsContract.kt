/*
 * Contract between the restrictions screen and its presenter. The presenter hears two user
 * actions, picking a restriction type and saving. It answers by rendering a model, showing a
 * full-screen error, or finishing with or without an update.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.ui.base.MvpStateView
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter

interface RestrictionsContract {

    interface IRestrictionsView : MvpStateView {
        fun render(model: RestrictionsModel)
        fun showFullScreenError()
        fun finishRestrictionUpdated()
        fun finishNoUpdate()
    }

    interface IRestrictionsPresenter : MvpStatefulPresenter<IRestrictionsView> {
        fun restrictionChanged(restrictionType: PageRestrictionType)
        fun saveRestriction()
    }
}
