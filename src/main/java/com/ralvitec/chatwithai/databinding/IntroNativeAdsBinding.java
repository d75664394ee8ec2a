/*
 * Wraps the root of the first intro ad layout as a FrameLayout. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvitec.chatwithai.R;

/**
 * Binding for intro_native_ads, the intro's first native-ad slot: the layout has no id'd children,
 * so only the root is held.
 */
public final class IntroNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IntroNativeAdsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent's layout params still apply; the view
    // is added by hand only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.intro_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroNativeAdsBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null from Java callers. The cast throws a ClassCastException if
    // the root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroNativeAdsBinding((FrameLayout) rootView);
  }
}
