/*
 * Creates a TypeRender for a BaseRenderer. It can also wrap rendered text in a paragraph, and a
 * lambda alone can be turned into a factory.
 */
package com.atlassian.mobilekit.renderer.core

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.renderer.core.TypeRender

open interface RenderFactory {
    fun createTypeRender(config: BaseRenderer): TypeRender

    /**
     * Defaults to null, meaning no wrapping paragraph is needed, so implementers override it only
     * when loose content must sit inside a paragraph.
     */
    fun wrapContentIfNeeded(spanned: Spanned, builder: DocumentBuilder): ParagraphBuilder<DocumentBuilder>? {
        return null
    }

    companion object {
        /**
         * Lets callers write RenderFactory { config -> ... }, where the lambda supplies
         * createTypeRender and wrapping keeps the null default.
         */
        operator fun invoke(creatorFunction: (BaseRenderer) -> TypeRender): RenderFactory {
            return object : RenderFactory {
                override fun createTypeRender(config: BaseRenderer): TypeRender = creatorFunction(config)
            }
        }
    }
}
