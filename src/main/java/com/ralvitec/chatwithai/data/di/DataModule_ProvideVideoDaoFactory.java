/*
 * Supplies the VideoDao by taking the ChatBotDatabase from botDatabaseProvider and passing it to
 * DataModule.provideVideoDao. The provider is consulted on every get(), and so is the module,
 * because this class keeps no DAO itself. A null DAO is rejected before it reaches the caller.
 */
package com.ralvitec.chatwithai.data.di;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;
import com.ralvitec.chatwithai.data.local.dao.VideoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final DataModule module;

  private final Provider<ChatBotDatabase> botDatabaseProvider;

  public DataModule_ProvideVideoDaoFactory(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    this.module = module;
    this.botDatabaseProvider = botDatabaseProvider;
  }

  @Override
  public VideoDao get() {
    return provideVideoDao(module, botDatabaseProvider.get());
  }

  public static DataModule_ProvideVideoDaoFactory create(DataModule module,
      Provider<ChatBotDatabase> botDatabaseProvider) {
    return new DataModule_ProvideVideoDaoFactory(module, botDatabaseProvider);
  }

  /**
   * For callers that already hold the database; the module's result is returned only after
   * checkNotNullFromProvides confirms it is not null.
   */
  public static VideoDao provideVideoDao(DataModule instance, ChatBotDatabase botDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDao(botDatabase));
  }
}
