/*
 * Hands out the application context, not the context passed in.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.content.Context

class ApplicationModule(private val context: Context) {

    fun context(): Context = context.applicationContext
}
