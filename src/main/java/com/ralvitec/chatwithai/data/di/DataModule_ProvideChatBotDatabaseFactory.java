/*
 * Supplies the ChatBotDatabase to Dagger. get() asks contextProvider for the application context
 * and passes it, with the module, to the static helper. The helper calls
 * DataModule.provideChatBotDatabase and rejects a null result. The scope and qualifier annotations
 * record a singleton binding that takes an @ApplicationContext Context.
 */
package com.ralvitec.chatwithai.data.di;

import android.content.Context;

import com.ralvitec.chatwithai.data.local.ChatBotDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideChatBotDatabaseFactory implements Factory<ChatBotDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideChatBotDatabaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatBotDatabase get() {
    // The application context is fetched each call, and the module method reruns unless the
    // component caches the singleton.
    return provideChatBotDatabase(module, contextProvider.get());
  }

  /**
   * The component obtains the factory here; create only stores the two arguments and calls neither
   * provider nor module.
   */
  public static DataModule_ProvideChatBotDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideChatBotDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database throws here, before any DAO is built on it.
   */
  public static ChatBotDatabase provideChatBotDatabase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatBotDatabase(context));
  }
}
