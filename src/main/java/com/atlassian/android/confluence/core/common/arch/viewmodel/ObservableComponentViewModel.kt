package com.atlassian.android.confluence.core.common.arch.viewmodel

import com.atlassian.android.confluence.core.common.arch.di.ComponentStore
import com.atlassian.android.confluence.core.common.arch.di.DefaultComponentStore

/**
 * Simple ViewModel implementation which implements [ComponentStore] as well through [DefaultComponentStore]
 */
abstract class ObservableComponentViewModel<Model : Any, Action, Component : Any> :
    ObservableViewModel<Model, Action>(),
    ComponentStore<Component> by DefaultComponentStore()
