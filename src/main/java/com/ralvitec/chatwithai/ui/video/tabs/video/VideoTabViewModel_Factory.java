/*
 * Creates VideoTabViewModel objects for Dagger by obtaining a VideoRepository from its provider
 * and passing it to the constructor. get() is used during injection, while the static create() and
 * newInstance() let wiring code build the factory or the view model directly.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video;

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
public final class VideoTabViewModel_Factory implements Factory<VideoTabViewModel> {
  private final Provider<VideoRepository> roomRepositoryProvider;

  public VideoTabViewModel_Factory(Provider<VideoRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public VideoTabViewModel get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static VideoTabViewModel_Factory create(
      Provider<VideoRepository> roomRepositoryProvider) {
    return new VideoTabViewModel_Factory(roomRepositoryProvider);
  }

  // Takes an already resolved repository, for callers that hold one rather than a provider.
  public static VideoTabViewModel newInstance(VideoRepository roomRepository) {
    return new VideoTabViewModel(roomRepository);
  }
}
