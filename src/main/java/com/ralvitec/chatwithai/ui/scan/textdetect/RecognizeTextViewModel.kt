package com.ralvitec.chatwithai.ui.scan.textdetect

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecognizeTextViewModel @Inject constructor() : ViewModel()
