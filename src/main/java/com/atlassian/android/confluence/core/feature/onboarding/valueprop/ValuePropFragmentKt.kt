/*
 * Turns a ViewPager2's scroll-state changes into a flow of settled page positions, starting with
 * the current page, and defines a 2000 ms constant.
 */
@file:JvmName("ValuePropFragmentKt")

package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import ru.ldralighieri.corbind.viewpager2.pageScrollStateChanges

internal const val ADVANCE_RETRY_MILLIS = 2000L

/**
 * Opt-in covers the experimental flatMapConcat; conflate lets a slow collector skip straight to
 * the latest position.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ViewPager2.pageSelectedFlow(): Flow<Int> = pageScrollStateChanges()
    .flatMapConcat {
        when (it) {
            // Only the idle state emits, so a swipe from page 1 to page 2 yields just 2 once it
            // settles.
            ViewPager2.SCROLL_STATE_IDLE -> flowOf(currentItem)
            else -> emptyFlow()
        }
    }
    .onStart { emit(currentItem) } // initial state
    .conflate()
