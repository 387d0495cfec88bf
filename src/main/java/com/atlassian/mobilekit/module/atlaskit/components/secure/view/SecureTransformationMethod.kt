/*
 * Decorates an optional TransformationMethod as a PasswordTransformationMethod subtype without
 * masking anything itself. Transformation and focus changes go to the wrapped method. Text-watcher
 * callbacks reach it only if it also implements TextWatcher.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View

/**
 * TransformationMethod that acts as a decorator for view's provided TransformationMethod to handle additional method calls and provide a default
 * transformation implementation when not provided.
 */
internal class SecureTransformationMethod(private val transformer: TransformationMethod?) : PasswordTransformationMethod() {
    /**
     * With no wrapped method the source passes through unchanged, and a null source becomes an
     * empty string to satisfy the non-null return type.
     */
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return if (transformer != null) transformer.getTransformation(source, view) else source ?: ""
    }

    /**
     * The superclass's own text handling is never invoked; a wrapped method that is not a
     * TextWatcher simply sees no callbacks.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (transformer as? TextWatcher)?.onTextChanged(s, start, before, count)
    }

    override fun onFocusChanged(sourceView: View?, source: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        transformer?.onFocusChanged(sourceView, source, focused, direction, previouslyFocusedRect)
    }

    override fun afterTextChanged(s: Editable?) {
        (transformer as? TextWatcher)?.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        (transformer as? TextWatcher)?.beforeTextChanged(s, start, count, after)
    }
}
