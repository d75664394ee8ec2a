/*
 * Declares the member-injection method the fragment component must provide for HistoryTabFragment;
 * Hilt_HistoryTabFragment.inject casts its component to this interface and calls it once, on the
 * first attach.
 */
package com.ralvitec.chatwithai.ui.video.tabs.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the fragment component, that fills HistoryTabFragment's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = HistoryTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryTabFragment_GeneratedInjector {
  void injectHistoryTabFragment(HistoryTabFragment historyTabFragment);
}
