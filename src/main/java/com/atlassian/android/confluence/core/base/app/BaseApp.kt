/*
 * Application subclass that creates a DefaultBaseAppDelegate in onCreate, after the superclass
 * setup has run.
 */
package com.atlassian.android.confluence.core.base.app

import android.app.Application

class BaseApp : Application() {

    private lateinit var baseAppDelegate: BaseAppDelegate

    override fun onCreate() {
        super.onCreate()

        baseAppDelegate = DefaultBaseAppDelegate()
    }
}
