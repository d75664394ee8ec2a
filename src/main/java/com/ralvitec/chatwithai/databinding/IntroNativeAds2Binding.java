/*
 * Wraps the root of the second intro ad layout as a FrameLayout. Both inflate overloads end in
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
 * Binding for intro_native_ads2, the intro's second native-ad slot: the layout has no id'd
 * children, so only the root is held.
 */
public final class IntroNativeAds2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IntroNativeAds2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroNativeAds2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroNativeAds2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand when attachToParent is true. A null
    // parent with true throws at addView.
    View root = inflater.inflate(R.layout.intro_native_ads2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroNativeAds2Binding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null passed from Java, hence the explicit check. The
    // cast below throws a ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroNativeAds2Binding((FrameLayout) rootView);
  }
}
