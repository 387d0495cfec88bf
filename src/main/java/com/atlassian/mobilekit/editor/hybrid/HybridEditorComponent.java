/*
 * Joins the core editor and hybrid component contracts and gives defaults: both config factories
 * build a new EditorConfig on every call, and the media uploader listener defaults to null.
 */
package com.atlassian.mobilekit.editor.hybrid;

import com.atlassian.mobilekit.editor.core.EditorCoreComponent;
import com.atlassian.mobilekit.hybrid.core.HybridComponent;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HybridEditorComponent extends EditorCoreComponent, HybridComponent {
    @NotNull
    default EditorConfig createHybridEditorConfig() {
        return new EditorConfig();
    }

    @NotNull
    default EditorConfig createCompactEditorConfig() {
        return new EditorConfig();
    }

    /**
     * Implementers that return null here leave callers with no listener, so callers must check for
     * null before using the result.
     */
    @Nullable
    default MediaUploaderListener mediaUploaderListener() {
        return null;
    }
}
