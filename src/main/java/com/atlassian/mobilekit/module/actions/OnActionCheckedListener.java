/*
 * Callback reporting that an editor action was switched on or off.
 */
package com.atlassian.mobilekit.module.actions;

import com.atlassian.mobilekit.module.editor.service.ActionParam;

public interface OnActionCheckedListener {
    void onActionChecked(ActionParam action, boolean on);
}
