/*
 * Supplies the RemainingMessageDao from the same ChatBotDatabase used for the other chat DAOs, via
 * DataModule.provideRemainingMessageDao. get() asks botDatabaseProvider for the database, then the
 * module for the DAO, and the null check runs last. Nothing is cached in this class, so the
 * Singleton scope in the annotation has to be applied by whoever wraps it.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;
import com.ralvitec.chatwithai.data.local.dao.RemainingMessageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideRemainingMessageDaoFactory implements Factory<RemainingMessageDao> {
  private final DataModule module;

  private final Provider<ChatBotDatabase> botDatabaseProvider;

  public DataModule_ProvideRemainingMessageDaoFactory(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public RemainingMessageDao get() {
    return provideRemainingMessageDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideRemainingMessageDaoFactory create(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    return new DataModule_ProvideRemainingMessageDaoFactory(module, botDatabaseProvider);
  }

  /**
   * Bypasses the provider when the database is already at hand; a null DAO from the module ends in
   * a NullPointerException instead of reaching injection targets.
   */
  public static RemainingMessageDao provideRemainingMessageDao(DataModule instance,
      ChatBotDatabase botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemainingMessageDao(botDatabase));
  }
}
