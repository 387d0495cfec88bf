/*
 * Base renderer for action and decision nodes: it wraps each node's output in a character with
 * code 8206, appended before and after the inherited rendering, and reports itself as not a block
 * container.
 */
package com.atlassian.mobilekit.module.actions;

import android.text.Editable;

import com.atlassian.mobilekit.module.editor.content.Content;
import com.atlassian.mobilekit.module.renderer.core.TypeRender;
import com.atlassian.mobilekit.renderer.core.BaseRenderer;

public abstract class ActionDecisionBaseRender extends TypeRender {
    ActionDecisionBaseRender(BaseRenderer renderConfig) {
        super(renderConfig);
    }

    @Override
    public boolean isBlockContainer() {
        return false;
    }

    @Override
    public void from(Editable out, Content node) {
        // Appended before super.from so this character comes ahead of anything the parent writes
        // for the node.
        out.append((char) 8206);
        super.from(out, node);
    }

    @Override
    public void end(Editable out, Content node) {
        out.append((char) 8206);
        super.end(out, node);
    }
}
