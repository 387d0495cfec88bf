/*
 * Offers a default method that returns a fresh EditorConfig from its no-argument constructor;
 * implementers may override it.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.editor.hybrid.EditorConfig;

public interface CompactEditorComponent {
  default EditorConfig createInlineCommentCompactEditorConfig() {
    return new EditorConfig();
  }
}
