/*
 * Binds the fragment_inters_ads_loading layout, whose only required child is one text view under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind, which checks for that
 * child and either returns a complete binding or throws with the id's resource name.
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

public final class FragmentIntersAdsLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOutOfChat;

  private FragmentIntersAdsLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOutOfChat) {
    this.rootView = rootView;
    this.tvOutOfChat = tvOutOfChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntersAdsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntersAdsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, so bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_inters_ads_loading, parent, false);
    // A true flag with a null parent fails on addView; the one-argument overload avoids this by
    // passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntersAdsLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvOutOfChat;
      // The lookup searches beneath rootView and yields null when the id is absent, which is the
      // only path to the throw below.
      TextView tvOutOfChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfChat == null) {
        break missingId;
      }

      return new FragmentIntersAdsLoadingBinding((RelativeLayout) rootView, tvOutOfChat);
    }
    // getResourceName yields "package:type/entry", e.g. "com.ralvitec.chatwithai:id/tvOutOfChat",
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
