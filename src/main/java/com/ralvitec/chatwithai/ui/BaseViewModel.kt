/*
 * An empty Hilt view model with no dependencies or state.
 */
package com.ralvitec.chatwithai.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseViewModel @Inject constructor() : ViewModel()
