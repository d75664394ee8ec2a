/*
 * Exposes DataModule.provideAPIService as an injectable factory. get() forwards the stored module
 * to the static provideAPIService, which calls it and rejects a null result.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.remote.APIService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final DataModule module;

  public DataModule_ProvideAPIServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public APIService get() {
    return provideAPIService(module);
  }

  public static DataModule_ProvideAPIServiceFactory create(DataModule module) {
    return new DataModule_ProvideAPIServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so get()
   * never hands out null.
   */
  public static APIService provideAPIService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPIService());
  }
}
