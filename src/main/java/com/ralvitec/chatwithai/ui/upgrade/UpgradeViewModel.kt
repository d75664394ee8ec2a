package com.ralvitec.chatwithai.ui.upgrade

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.billing.BillingRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpgradeViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val billingRepository: BillingRepository,
) : ViewModel()
