// Stand-in for corbind-viewpager2's pageScrollStateChanges (ru.ldralighieri.corbind:corbind-viewpager2): the only
// version served (1.12.0) is compiled for Java 21 (class file 65), which the host's Java 17 cannot load; the
// onboarding's value-prop pager (ValuePropFragment) is its one caller. A flow of the pager's scroll states, as
// corbind's: the callback is registered while the flow is collected and removed when collection ends.
@file:JvmName("ViewPager2PageScrollStateChangesKt")
package ru.ldralighieri.corbind.viewpager2

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun ViewPager2.pageScrollStateChanges(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            trySend(state)
        }
    }
    registerOnPageChangeCallback(callback)
    awaitClose { unregisterOnPageChangeCallback(callback) }
}.buffer(Channel.RENDEZVOUS)
