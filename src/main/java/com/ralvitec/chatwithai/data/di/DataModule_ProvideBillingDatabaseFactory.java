/*
 * Supplies the BillingLocalDb by passing a Context from contextProvider into
 * DataModule.provideBillingDatabase. get() resolves the Context first and then calls the module,
 * and the result is null-checked before it is returned. The Singleton scope appears only as
 * annotation metadata, so this class calls the module method again on every get().
 */
package com.ralvitec.chatwithai.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unstatic.lib.db.BillingLocalDb;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideBillingDatabaseFactory implements Factory<BillingLocalDb> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideBillingDatabaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingLocalDb get() {
    return provideBillingDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideBillingDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideBillingDatabaseFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already have a Context, skipping the provider; a null database
   * from the module throws instead of returning.
   */
  public static BillingLocalDb provideBillingDatabase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingDatabase(context));
  }
}
