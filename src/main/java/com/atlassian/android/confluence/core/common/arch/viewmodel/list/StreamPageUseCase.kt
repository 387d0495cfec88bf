/*
 * Use case that takes no input and returns the Disposable of a running page stream.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel.list

import com.atlassian.android.confluence.core.common.arch.UseCase
import io.reactivex.disposables.Disposable

interface StreamPageUseCase<T> : UseCase<UseCase.None, Disposable>
