/*
 * Dagger module that hands the activity given at construction to the graph.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    fun activity(): Activity = activity
}
