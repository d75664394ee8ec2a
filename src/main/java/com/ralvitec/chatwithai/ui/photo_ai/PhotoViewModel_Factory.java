/*
 * Builds PhotoViewModel objects for dependency injection by keeping one Provider for each
 * constructor dependency and resolving both when get() runs. create() wraps the given providers in
 * a new factory. get() fetches a MessageRepository, then a SubscriptionRepository, and passes both
 * to newInstance(), which calls the constructor directly.
 */
package com.ralvitec.chatwithai.ui.photo_ai;

import com.ralvitec.chatwithai.data.repositories.MessageRepository;
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoViewModel_Factory implements Factory<PhotoViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public PhotoViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public PhotoViewModel get() {
    // Both providers are asked again on every call, so each get() yields a new view model and
    // nothing is cached here.
    return newInstance(messageRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static PhotoViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PhotoViewModel_Factory(messageRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories skip the providers; the arguments follow
   * the PhotoViewModel constructor order.
   */
  public static PhotoViewModel newInstance(MessageRepository messageRepository,
      SubscriptionRepository subscriptionRepository) {
    return new PhotoViewModel(messageRepository, subscriptionRepository);
  }
}
