/*
 * Binds the fragment_video layout, whose LinearLayoutCompat root holds a ViewStub, a ComposeView
 * and a ViewPager2. Both inflate overloads finish in bind, which requires all three ids and throws
 * a NullPointerException naming the first missing one; otherwise the three views are stored in
 * final fields.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvitec.chatwithai.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the ViewStub object itself; ViewStub.inflate replaces the stub in its parent, after
   * which this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub bottomAdsHolder;

  /**
   * ComposeView hosts Jetpack Compose content inside this view tree; the binding only exposes it,
   * and no content is set here.
   */
  @NonNull
  public final ComposeView layoutCompose;

  @NonNull
  public final ViewPager2 pageVideo;

  private FragmentVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStub bottomAdsHolder, @NonNull ComposeView layoutCompose,
      @NonNull ViewPager2 pageVideo) {
    this.rootView = rootView;
    this.bottomAdsHolder = bottomAdsHolder;
    this.layoutCompose = layoutCompose;
    this.pageVideo = pageVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The stub must still be in the tree when bind runs; binding a root whose stub was already
      // inflated will not find this id unless the inflated view carries it.
      id = R.id.bottom_ads_holder;
      ViewStub bottomAdsHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdsHolder == null) {
        break missingId;
      }

      id = R.id.layoutCompose;
      ComposeView layoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompose == null) {
        break missingId;
      }

      id = R.id.pageVideo;
      ViewPager2 pageVideo = ViewBindings.findChildViewById(rootView, id);
      if (pageVideo == null) {
        break missingId;
      }

      return new FragmentVideoBinding((LinearLayoutCompat) rootView, bottomAdsHolder, layoutCompose,
          pageVideo);
    }
    // id still holds the failing lookup, so an absent layoutCompose produces a message ending in
    // id/layoutCompose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
