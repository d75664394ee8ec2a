/*
 * Wraps the fragment_intro3 layout; with no child views to look up, the binding holds only a
 * LinearLayout root, which getRoot returns.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvitec.chatwithai.R;

public final class FragmentIntro3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentIntro3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's LinearLayout; addView then attaches
    // it when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentIntro3Binding((LinearLayout) rootView);
  }
}
