/*
 * Ties the generic TypeaheadHub to TypeaheadListener as the listener type.
 */
package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.TypeaheadHub

interface Typeahead<T> : TypeaheadHub<T, TypeaheadListener>
