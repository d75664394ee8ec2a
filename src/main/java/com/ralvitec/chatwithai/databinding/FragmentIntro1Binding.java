/*
 * Binds the fragment_intro1 layout: three text views and a ShimmerFrameLayout under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up the four ids in order
 * and returns a binding only when every one resolves; otherwise it throws a NullPointerException
 * carrying the resource name of the first id that was not found.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentIntro1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGpt;

  /**
   * Shimmer container from the shimmer library; the binding only exposes it and starts or stops no
   * effect itself.
   */
  @NonNull
  public final ShimmerFrameLayout viewGpt;

  private FragmentIntro1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvAppname,
      @NonNull TextView tvDetail, @NonNull TextView tvGpt, @NonNull ShimmerFrameLayout viewGpt) {
    this.rootView = rootView;
    this.tvAppname = tvAppname;
    this.tvDetail = tvDetail;
    this.tvGpt = tvGpt;
    this.viewGpt = viewGpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so root is the layout's own RelativeLayout rather than
    // parent, which bind would otherwise try to search and cast.
    View root = inflater.inflate(R.layout.fragment_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_gpt;
      TextView tvGpt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpt == null) {
        break missingId;
      }

      id = R.id.view_gpt;
      // The generic lookup casts to the declared type at this assignment, so if view_gpt names a
      // view that is not a ShimmerFrameLayout, a ClassCastException is thrown here rather than a
      // null result.
      ShimmerFrameLayout viewGpt = ViewBindings.findChildViewById(rootView, id);
      if (viewGpt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every public field is non-null from here
      // on.
      return new FragmentIntro1Binding((RelativeLayout) rootView, tvAppname, tvDetail, tvGpt,
          viewGpt);
    }
    // For a missing tv_gpt the message ends in "com.ralvitec.chatwithai:id/tv_gpt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
