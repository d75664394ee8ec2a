/*
 * Builds SubscriptionRepository objects from an AugmentedSkuDetailsDao and an EntitlementDao, each
 * supplied by a Provider. The providers are stored when the factory is made and are only queried
 * when get() runs. get() then hands both values to newInstance().
 */
package com.ralvitec.chatwithai.data.repositories;

import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao;
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider;

  private final Provider<EntitlementDao> entitlementDaoProvider;

  public SubscriptionRepository_Factory(
      Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider,
      Provider<EntitlementDao> entitlementDaoProvider) {
    this.augmentedSkuDetailsDaoProvider = augmentedSkuDetailsDaoProvider;
    this.entitlementDaoProvider = entitlementDaoProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call fetches both DAOs anew from their providers, the sku-details DAO first, and builds
    // a new repository.
    return newInstance(augmentedSkuDetailsDaoProvider.get(), entitlementDaoProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider,
      Provider<EntitlementDao> entitlementDaoProvider) {
    return new SubscriptionRepository_Factory(augmentedSkuDetailsDaoProvider, entitlementDaoProvider);
  }

  /**
   * Builds the repository from DAOs the caller already holds, bypassing the providers.
   */
  public static SubscriptionRepository newInstance(
      AugmentedSkuDetailsDao augmentedSkuDetailsDao, EntitlementDao entitlementDao) {
    return new SubscriptionRepository(augmentedSkuDetailsDao, entitlementDao);
  }
}
