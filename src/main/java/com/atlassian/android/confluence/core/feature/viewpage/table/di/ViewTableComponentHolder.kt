/*
 * Keeps one ViewTableComponent per table activity by storing it in a ViewModel. The activity's
 * intent is parsed into a request, and the ViewModelProvider either returns the existing holder or
 * has the factory build a new component.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity

class ViewTableComponentHolder(
    val viewTableComponent: ViewTableComponent
) : ViewModel()

fun viewTableComponentFrom(
    viewTableActivity: ViewTableActivity,
    parent: AccountComponent
): ViewTableComponent {
    /**
     * Parsing runs on every call, but the request is used only inside create, when no holder
     * exists yet. It must be non-null at that point, or the !! throws.
     */
    val request = parent.viewPageIntentParser.parseViewPageRequestFromIntent(viewTableActivity.intent)
    return ViewModelProvider(
        viewTableActivity,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ViewTableComponentHolder(
                    parent.viewTableComponentFactory.build(parent, request!!)
                ) as T
            }
        }
    ).run {
        get(ViewTableComponentHolder::class.java).viewTableComponent
    }
}
