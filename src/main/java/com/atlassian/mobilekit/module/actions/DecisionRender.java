/*
 * Renders decision nodes: once the base end step has run, a DecisionSpanner styles the output
 * between getStart() and getEnd().
 */
package com.atlassian.mobilekit.module.actions;

import android.text.Editable;

import com.atlassian.mobilekit.module.editor.content.Content;
import com.atlassian.mobilekit.renderer.core.BaseRenderer;

public class DecisionRender extends ActionDecisionBaseRender {

    private final DecisionSpanner decisionSpanner;

    public DecisionRender(BaseRenderer renderConfig) {
        super(renderConfig);
        this.decisionSpanner = new DecisionSpanner();
    }

    @Override
    public void end(Editable out, Content node) {
        // super.end runs first, so the closing character is appended before the spanner is
        // applied.
        super.end(out, node);
        decisionSpanner.apply(getRenderer().getContext(), out, getStart(), getEnd());
    }
}
