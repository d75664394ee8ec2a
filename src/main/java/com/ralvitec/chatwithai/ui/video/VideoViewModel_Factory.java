/*
 * Creates VideoViewModel objects for Dagger injection by pulling a SubscriptionRepository from a
 * provider and handing it to the view model's constructor. get() serves runtime injection, while
 * the static create() and newInstance() let other wiring code build the factory or the view model
 * without an instance.
 */
package com.ralvitec.chatwithai.ui.video;

import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public VideoViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Resolves the repository afresh on each call, so every get() returns a new view model.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new VideoViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static VideoViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new VideoViewModel(subscriptionRepository);
  }
}
