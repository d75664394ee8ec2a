/*
 * Supplies the EntitlementDao by asking DataModule for it from a BillingLocalDb taken from
 * botDatabaseProvider. The database must therefore be obtainable before this DAO, and get()
 * resolves it before calling provideEntitlementDao. Because the Singleton scope is only annotation
 * metadata here, repeated get() calls reach the module each time.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao;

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
public final class DataModule_ProvideEntitlementDaoFactory implements Factory<EntitlementDao> {
  private final DataModule module;

  private final Provider<BillingLocalDb> botDatabaseProvider;

  public DataModule_ProvideEntitlementDaoFactory(DataModule module,
      Provider<BillingLocalDb> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public EntitlementDao get() {
    return provideEntitlementDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideEntitlementDaoFactory create(DataModule module,
      Provider<BillingLocalDb> botDatabaseProvider) {
    return new DataModule_ProvideEntitlementDaoFactory(module, botDatabaseProvider);
  }

  /**
   * A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException rather
   * than pass null on.
   */
  public static EntitlementDao provideEntitlementDao(DataModule instance,
      BillingLocalDb botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementDao(botDatabase));
  }
}
