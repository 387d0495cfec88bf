/*
 * Single-method callback that implementers supply to handle a submit click.
 */
package com.atlassian.mobilekit.module.editor

interface SubmitClickListener {
    fun onSubmitClicked()
}
