/*
 * Constructs UpgradeViewModel objects from a SubscriptionRepository and a BillingRepository, each
 * reached through its own Provider. create() returns a new factory around the two providers. On
 * every get() the subscription provider is read before the billing provider, and both values go to
 * newInstance(), which calls the constructor.
 */
package com.ralvitec.chatwithai.ui.upgrade;

import com.ralvitec.chatwithai.data.billing.BillingRepository;
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public UpgradeViewModel_Factory(Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public UpgradeViewModel get() {
    // No result is kept, so repeated get() calls build separate view models, each with freshly
    // requested dependencies.
    return newInstance(subscriptionRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static UpgradeViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new UpgradeViewModel_Factory(subscriptionRepositoryProvider, billingRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories; parameter order
   * follows the UpgradeViewModel constructor.
   */
  public static UpgradeViewModel newInstance(SubscriptionRepository subscriptionRepository,
      BillingRepository billingRepository) {
    return new UpgradeViewModel(subscriptionRepository, billingRepository);
  }
}
