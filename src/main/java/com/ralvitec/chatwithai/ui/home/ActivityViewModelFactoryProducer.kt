/*
 * Returns the hosting activity's default ViewModel factory, so ViewModels are built for the
 * activity scope; throws when the fragment is detached.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
