/*
 * A common base for signup state params that adds nothing to StateInitParams beyond the id each
 * subclass passes in.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams

abstract class AbsSignupStateInitParams(stateId: StateId) : StateInitParams(stateId)
