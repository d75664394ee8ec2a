/*
 * Wraps the fragment_intro2 layout, which exposes no child views, so the binding carries nothing
 * but its RelativeLayout root. inflate builds the tree and passes the root to bind.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvitec.chatwithai.R;

public final class FragmentIntro2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentIntro2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument, and it
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    return new FragmentIntro2Binding((RelativeLayout) rootView);
  }
}
