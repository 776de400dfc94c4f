package io.jalvolia.core.base

/**
 * Base of the list screens made of labelled rows (the settings list); everything it needs comes
 * from [BaseFragment].
 */
abstract class LabelsFragment : BaseFragment()
