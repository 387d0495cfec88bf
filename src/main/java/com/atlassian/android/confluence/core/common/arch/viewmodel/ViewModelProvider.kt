/*
 * Inline reified helpers fetch or create a ViewModel of type T through ViewModelProviders.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> viewModelFrom(activity: FragmentActivity): T {
    return ViewModelProviders.of(activity)[T::class.java]
}

/**
 * Scoped to the fragment, so it is a different instance from the activity-scoped one.
 */
inline fun <reified T : ViewModel> viewModelFrom(fragment: Fragment): T {
    return ViewModelProviders.of(fragment)[T::class.java]
}
