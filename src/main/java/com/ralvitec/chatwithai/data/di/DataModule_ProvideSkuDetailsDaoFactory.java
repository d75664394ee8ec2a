/*
 * Supplies the AugmentedSkuDetailsDao by resolving the BillingLocalDb from botDatabaseProvider and
 * passing it to DataModule.provideSkuDetailsDao. It shares that database with the entitlement DAO
 * factory and not with the ChatBotDatabase DAOs. get() fetches the database, calls the module,
 * then null-checks the DAO.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unstatic.lib.db.BillingLocalDb;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideSkuDetailsDaoFactory implements Factory<AugmentedSkuDetailsDao> {
  private final DataModule module;

  private final Provider<BillingLocalDb> botDatabaseProvider;

  public DataModule_ProvideSkuDetailsDaoFactory(DataModule module,
      Provider<BillingLocalDb> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public AugmentedSkuDetailsDao get() {
    return provideSkuDetailsDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideSkuDetailsDaoFactory create(DataModule module,
      Provider<BillingLocalDb> botDatabaseProvider) {
    return new DataModule_ProvideSkuDetailsDaoFactory(module, botDatabaseProvider);
  }

  /**
   * Static path taking the BillingLocalDb directly; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static AugmentedSkuDetailsDao provideSkuDetailsDao(DataModule instance,
      BillingLocalDb botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSkuDetailsDao(botDatabase));
  }
}
