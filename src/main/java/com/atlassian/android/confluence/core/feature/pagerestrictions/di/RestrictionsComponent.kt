/*
 * Dagger component for this feature, scoped by RestrictionsScope and built from RestrictionsModule
 * through a ComponentBuilder; it extends the common restrictions component interface.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di

import com.atlassian.android.confluence.core.di.ComponentBuilder
import dagger.Component

@RestrictionsScope
@Component(modules = [RestrictionsModule::class])
interface RestrictionsComponent : com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di.RestrictionsComponent {
    @Component.Builder
    interface Builder : ComponentBuilder<RestrictionsModule, RestrictionsComponent>
}
