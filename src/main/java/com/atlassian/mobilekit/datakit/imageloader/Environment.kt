package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * What an image request is bound to: Glide ties the request's lifetime to it and takes its context from it.
 */
internal sealed class Environment {
    class AndroidContext(val value: Context) : Environment()

    class AndroidFragment(val value: Fragment) : Environment()

    class AndroidView(val value: View) : Environment()
}
