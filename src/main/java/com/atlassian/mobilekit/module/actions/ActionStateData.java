/*
 * Parameter object that passes an action's container ari, object ari and local id to ActionParam
 * and adds the ActionState to apply.
 */
package com.atlassian.mobilekit.module.actions;

import androidx.annotation.Keep;

import com.atlassian.mobilekit.module.editor.content.ActionState;
import com.atlassian.mobilekit.module.editor.service.ActionParam;

@Keep
public class ActionStateData extends ActionParam {

    private final ActionState state;

    /**
     * This three-argument form uses the container ari as the object ari as well.
     */
    public ActionStateData(String containerAri, String localId, ActionState state) {
        super(containerAri, containerAri, localId);
        this.state = state;
    }

    public ActionStateData(String containerAri, String objectAri, String localId, ActionState state) {
        super(containerAri, objectAri, localId);
        this.state = state;
    }

    public ActionState getState() {
        return state;
    }

}
