// Stand-in for com.atlassian.mobilekit.servicelocator.DiContextWrapper (Atlassian mobilekit service locator), which
// is not served by any registry: written from its callers in src/main/java.
package com.atlassian.mobilekit.servicelocator

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

/**
 * A context carrying [component]; views inflated through it see this context, so that
 * [ContextSearch] finds the component from them.
 */
open class DiContextWrapper(base: Context, private val component: Any) : ContextWrapper(base), DiContext {

    private var inflater: LayoutInflater? = null

    override fun getComponent(): Any = component

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            return inflater ?: LayoutInflater.from(baseContext).cloneInContext(this).also { inflater = it }
        }
        return super.getSystemService(name)
    }

    companion object {
        @JvmStatic
        fun wrap(context: Context, component: Any): Context = DiContextWrapper(context, component)
    }
}
