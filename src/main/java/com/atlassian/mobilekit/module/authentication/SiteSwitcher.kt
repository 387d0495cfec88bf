package com.atlassian.mobilekit.module.authentication

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/**
 * There are two entry points: a host activity, or a FragmentManager supplied directly.
 */
interface SiteSwitcher {

    /**
     *  API to begin the SiteSwitcher UX with an [AppCompatActivity]
     */
    fun show(activity: AppCompatActivity)

    /**
     *  API to begin the SiteSwitcher UX with a [FragmentManager]
     */
    fun show(fragmentManager: FragmentManager)
}
