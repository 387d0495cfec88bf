/*
 * Shows a single footer view in a list. It stays hidden until footer data arrives, and its
 * visibility then follows that data's isVisible flag. Each data update triggers a rebind, and the
 * view is built with the component and comment action.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent

/**
 * A [SingleItemAdapter] which displays a [PageFooterView] once the data is populated
 */
class DefaultViewPageFooterAdapter(
    private val component: ViewPageComponent,
    private val commentInputAction: () -> Unit
) : SingleItemAdapter<PageFooterView>(), ViewPageFooterAdapter {

    /**
     * Starts hidden until setData supplies data.
     */
    init {
        setIsVisible(false)
    }

    private var footerData: FooterViewItem? = null
        set(value) {
            field = value
            // A null value hides the footer. notifyItemChanged then asks the list to rebind, so
            // bindView sees the new data.
            setIsVisible(value?.isVisible ?: false)
            notifyItemChanged()
        }

    override fun setData(data: FooterViewItem) {
        footerData = data
    }

    override fun createView(parent: ViewGroup): PageFooterView = PageFooterView(parent.context, component, commentInputAction)

    override fun bindView(view: PageFooterView) {
        // Before any data is set, the view is left unbound.
        footerData?.let {
            view.bind(it)
        }
    }
}
