/*
 * Holds the guest top-up flow's SavedStateHandle, exposed internally, and has no other state or
 * behaviour.
 */
package io.jalvolia.core.top_up

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class GuestTopUpViewModel @Inject constructor(
    internal val handle: SavedStateHandle
) : ViewModel() {
}
