/*
 * Runtime-retained annotation holding a RestrictionsEffect subclass, readable through reflection.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class RestrictionsEffectHandlerKey(val value: KClass<out RestrictionsEffect>)
