/*
 * A view model with no state and no dependencies, built through Hilt's view model factory.
 */
package com.ralvitec.chatwithai.ui.intro

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor() : ViewModel()
