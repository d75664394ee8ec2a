/*
 * Supplies the MessageDao by passing the ChatBotDatabase from botDatabaseProvider into
 * DataModule.provideMessageDao. get() resolves the database, calls the module and null-checks the
 * result. The class stores only the module and the provider, so it builds nothing ahead of the
 * first get().
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;
import com.ralvitec.chatwithai.data.local.dao.MessageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DataModule module;

  private final Provider<ChatBotDatabase> botDatabaseProvider;

  public DataModule_ProvideMessageDaoFactory(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideMessageDaoFactory create(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    return new DataModule_ProvideMessageDaoFactory(module, botDatabaseProvider);
  }

  /**
   * Static form for a caller that already has the database; checkNotNullFromProvides throws a
   * NullPointerException if the module yields null.
   */
  public static MessageDao provideMessageDao(DataModule instance, ChatBotDatabase botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(botDatabase));
  }
}
