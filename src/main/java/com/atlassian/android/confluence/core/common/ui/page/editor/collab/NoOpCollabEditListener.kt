/*
 * Supplies a collaborative edit listener that overrides nothing, relying on interface defaults.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.collab

import com.atlassian.mobilekit.editor.hybrid.CollaborativeEditListener

class NoOpCollabEditListener : CollaborativeEditListener
