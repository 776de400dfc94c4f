package io.jalvolia.core.base

/**
 * Base of the fragments shown inside a dialog-like host (the home-profile question pages): a
 * [BaseFragment], with its translation, title and tracking.
 */
abstract class BasicTranslatedDialogFragment : BaseFragment()
