/*
 * Returns the activity's ViewModelStore, so ViewModels obtained through it are shared by that
 * activity's fragments.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
