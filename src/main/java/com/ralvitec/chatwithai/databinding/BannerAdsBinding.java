/*
 * Binds the banner_ads layout to typed fields: a FrameLayout root with an ad container and a
 * ShimmerFrameLayout found among its children. bind looks up the two children by id and exposes
 * the root itself as adBottomContainer. If either lookup fails, it throws a NullPointerException
 * naming the first missing id.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind fills it from a cast of the root and not from an id
   * lookup.
   */
  @NonNull
  public final FrameLayout adBottomContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private BannerAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBottomContainer,
      @NonNull FrameLayout adContainer, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adBottomContainer = adBottomContainer;
    this.adContainer = adContainer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children exist, and before id has been assigned.
      FrameLayout adBottomContainer = (FrameLayout) rootView;

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The ShimmerFrameLayout type comes from the imported shimmer library, and the generic
      // lookup returns it without a cast.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and adBottomContainer hold the
      // same reference.
      return new BannerAdsBinding((FrameLayout) rootView, adBottomContainer, adContainer,
          shimmerViewContainer);
    }
    // The name is in full form, e.g. "com.ralvitec.chatwithai:id/adContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
