/*
 * Annotation that names an editor effect class; runtime retention keeps it readable by reflection.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class EditorEffectHandlerKey(val value: KClass<out FullPageEditorEffect>)
