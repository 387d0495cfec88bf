package com.atlassian.android.confluence.core.common.view

import androidx.fragment.app.Fragment

/**
 * Fragment that wraps no content.
 */
class EmptyFragment : Fragment()
