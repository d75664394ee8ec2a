/*
 * Supplies the SearchDao by resolving the ChatBotDatabase from botDatabaseProvider and passing it
 * to DataModule.provideSearchDao. The only state is the module and the provider, both set once in
 * the constructor. Every get() repeats the lookup, and a null DAO from the module fails the check
 * instead of being returned.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;
import com.ralvitec.chatwithai.data.local.dao.SearchDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final DataModule module;

  private final Provider<ChatBotDatabase> botDatabaseProvider;

  public DataModule_ProvideSearchDaoFactory(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public SearchDao get() {
    return provideSearchDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideSearchDaoFactory create(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    return new DataModule_ProvideSearchDaoFactory(module, botDatabaseProvider);
  }

  /**
   * Callers holding the database can use this static method directly; the result goes through the
   * same null check as get().
   */
  public static SearchDao provideSearchDao(DataModule instance, ChatBotDatabase botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDao(botDatabase));
  }
}
