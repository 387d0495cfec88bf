@file:JvmName("ViewTableComponentHolderKt")

package com.atlassian.android.confluence.core.feature.viewpage.table.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import arrow.core.Try

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity

/**
 * Creates a ViewTable component which has its lifecycle scoped to whatever activity is passed into
 *
 * @param viewTableActivity - Activity to scope the component to
 * @param parent - An account component which contains common dependencies that this view table
 * component should have access to via a parent -> child relationship
 */
fun viewTableComponentFrom(
    viewTableActivity: ViewTableActivity,
    parent: AccountComponent
): Try<ViewTableComponent> = tryToCreateComponent(viewTableActivity, parent)

/**
 * Try turns any throw into a failure, including the NullPointerException from request!! when the
 * intent yields no request.
 */
private fun tryToCreateComponent(viewTableActivity: ViewTableActivity, parent: AccountComponent): Try<ViewTableComponent> = Try {
    // Parsed on every call, even when an existing holder is returned and the factory is not used.
    val request = parent.viewPageIntentParser.parseViewPageRequestFromIntent(viewTableActivity.intent)

    ViewModelProviders.of(
        viewTableActivity,
        object : ViewModelProvider.Factory {
            // The cast holds because get only asks for ViewTableComponentHolder.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewTableComponentHolder(
                parent.viewTableComponentFactory.build(parent, request!!)
            ) as T
        })
        .get(ViewTableComponentHolder::class.java)
        .viewTableComponent
}
