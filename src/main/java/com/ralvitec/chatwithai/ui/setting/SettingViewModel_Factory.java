/*
 * Builds SettingViewModel objects from a SavedStateHandle and a SubscriptionRepository, each
 * reached through its own Provider. A caller obtains a factory through create() with both
 * providers. Each get() resolves the handle first, then the repository, and passes them to
 * newInstance(), which invokes the constructor.
 */
package com.ralvitec.chatwithai.ui.setting;

import androidx.lifecycle.SavedStateHandle;

import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SettingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Calling both providers on every get() gives each new view model whatever handle and
    // repository the providers supply at that moment.
    return newInstance(savedStateHandleProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SettingViewModel_Factory(savedStateHandleProvider, subscriptionRepositoryProvider);
  }

  /**
   * Callers holding the dependencies can use this directly; the parameter order mirrors the
   * SettingViewModel constructor.
   */
  public static SettingViewModel newInstance(SavedStateHandle savedStateHandle,
      SubscriptionRepository subscriptionRepository) {
    return new SettingViewModel(savedStateHandle, subscriptionRepository);
  }
}
