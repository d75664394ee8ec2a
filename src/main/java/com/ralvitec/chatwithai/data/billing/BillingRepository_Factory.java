/*
 * Builds a BillingRepository for injection from four providers: an application Context, an
 * AugmentedSkuDetailsDao, an EntitlementDao and a SkuDetailsDataSource. get() pulls one value from
 * each provider in that order and passes them to newInstance, which calls the constructor
 * directly. The factory keeps no repository between calls, so any sharing comes from whoever holds
 * it.
 */
package com.ralvitec.chatwithai.data.billing;

import android.content.Context;

import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao;
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and ApplicationContext qualifier are recorded here only as annotation
 * metadata; nothing in this class caches or checks them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AugmentedSkuDetailsDao> skuDetailsDaoProvider;

  private final Provider<EntitlementDao> entitlementDaoProvider;

  private final Provider<SkuDetailsDataSource> dataSourceProvider;

  public BillingRepository_Factory(Provider<Context> applicationContextProvider,
      Provider<AugmentedSkuDetailsDao> skuDetailsDaoProvider,
      Provider<EntitlementDao> entitlementDaoProvider,
      Provider<SkuDetailsDataSource> dataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.skuDetailsDaoProvider = skuDetailsDaoProvider;
    this.entitlementDaoProvider = entitlementDaoProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BillingRepository get() {
    // Every call asks each provider afresh, so whether two repositories share dependencies depends
    // on how those providers are bound.
    return newInstance(applicationContextProvider.get(), skuDetailsDaoProvider.get(), entitlementDaoProvider.get(), dataSourceProvider.get());
  }

  public static BillingRepository_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AugmentedSkuDetailsDao> skuDetailsDaoProvider,
      Provider<EntitlementDao> entitlementDaoProvider,
      Provider<SkuDetailsDataSource> dataSourceProvider) {
    return new BillingRepository_Factory(applicationContextProvider, skuDetailsDaoProvider, entitlementDaoProvider, dataSourceProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository without providers;
   * arguments reach the constructor in the same order.
   */
  public static BillingRepository newInstance(Context applicationContext,
      AugmentedSkuDetailsDao skuDetailsDao, EntitlementDao entitlementDao,
      SkuDetailsDataSource dataSource) {
    return new BillingRepository(applicationContext, skuDetailsDao, entitlementDao, dataSource);
  }
}
