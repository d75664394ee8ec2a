/*
 * Declares the member-injection method that the fragment component must provide for
 * VideoTabFragment, through which Hilt fills the fragment's injected members.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the fragment component, that fills VideoTabFragment's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = VideoTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoTabFragment_GeneratedInjector {
  void injectVideoTabFragment(VideoTabFragment videoTabFragment);
}
