/*
 * Builds HistoryTabViewModel objects for Dagger from a VideoRepository supplied by a provider.
 * Injection calls get(), which defers to the static newInstance(), and create() wraps a provider
 * in a new factory for wiring code that builds its graph through static calls.
 */
package com.ralvitec.chatwithai.ui.video.tabs.history;

import com.ralvitec.chatwithai.data.repositories.VideoRepository;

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
public final class HistoryTabViewModel_Factory implements Factory<HistoryTabViewModel> {
  // Held as a provider rather than a repository, so the lookup happens at each get() and not when
  // the factory is built.
  private final Provider<VideoRepository> roomRepositoryProvider;

  public HistoryTabViewModel_Factory(Provider<VideoRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public HistoryTabViewModel get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static HistoryTabViewModel_Factory create(
      Provider<VideoRepository> roomRepositoryProvider) {
    return new HistoryTabViewModel_Factory(roomRepositoryProvider);
  }

  public static HistoryTabViewModel newInstance(VideoRepository roomRepository) {
    return new HistoryTabViewModel(roomRepository);
  }
}
