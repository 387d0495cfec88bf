/*
 * Looks up the InjectionContext service through ContextSearch for a given Context and returns its
 * injection component, cast to a type the caller chooses.
 */
package com.atlassian.android.confluence.core.di.servicelocator

import android.content.Context

import com.atlassian.mobilekit.servicelocator.ContextSearch

object InjectionSearch {

    fun <T> getInjectionContextAs(
        context: Context,
        providerType: Class<T>
    ): T {
        val injectionContextProvider = ContextSearch.getAsService(context, InjectionContext::class.java)
        val injectionComponent = injectionContextProvider.injectionComponent
        // If the component is of another type, this throws IllegalArgumentException with the
        // message below, so the cast that follows cannot fail.
        require(providerType.isInstance(injectionComponent)) {
            "Provided DiContext points to another component type: $injectionComponent " +
                    "whereas expected $providerType"
        }

        return providerType.cast(injectionComponent)
    }
}
