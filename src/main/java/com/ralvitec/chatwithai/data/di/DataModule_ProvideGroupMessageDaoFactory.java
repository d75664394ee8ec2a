/*
 * Supplies the GroupMessageDao by handing the ChatBotDatabase from botDatabaseProvider to
 * DataModule.provideGroupMessageDao. Each get() resolves the database first, so an exception while
 * obtaining it propagates before the module is called. This class keeps no DAO of its own, so
 * every call goes back to the module.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;
import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideGroupMessageDaoFactory implements Factory<GroupMessageDao> {
  private final DataModule module;

  private final Provider<ChatBotDatabase> botDatabaseProvider;

  public DataModule_ProvideGroupMessageDaoFactory(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public GroupMessageDao get() {
    return provideGroupMessageDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideGroupMessageDaoFactory create(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    return new DataModule_ProvideGroupMessageDaoFactory(module, botDatabaseProvider);
  }

  /**
   * Static entry for callers holding the database already; a null return from the module is turned
   * into a NullPointerException by checkNotNullFromProvides.
   */
  public static GroupMessageDao provideGroupMessageDao(DataModule instance,
      ChatBotDatabase botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupMessageDao(botDatabase));
  }
}
