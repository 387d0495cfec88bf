/*
 * Shows a fixed waiting layout while login proceeds, with no state or callbacks. Because of
 * JvmStatic, Java callers can call getNewInstance without the Companion qualifier.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class LoginWaitingFragment: Fragment() {

    companion object {
        const val TAG = "LoginWaitingFragment"

        @JvmStatic
        fun getNewInstance(): LoginWaitingFragment {
            return LoginWaitingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.auth_fragment_login_wait, container, false)
    }
}
