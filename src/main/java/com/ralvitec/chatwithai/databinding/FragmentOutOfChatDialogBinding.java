/*
 * Binds the fragment_out_of_chat_dialog layout, whose LinearLayout root holds two image views, two
 * LinearLayout containers and a price text view. inflate builds the tree and hands the root to
 * bind, which checks the five ids in order and throws a NullPointerException naming the first
 * absent one. A returned binding therefore has all five fields set.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;

public final class FragmentOutOfChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Exposed as the LinearLayout container itself, and watchAds is typed the same way; no click
   * handling is set here, so callers must attach any they need.
   */
  @NonNull
  public final LinearLayout iap;

  @NonNull
  public final TextView iapPrice;

  @NonNull
  public final LinearLayout watchAds;

  private FragmentOutOfChatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView giftIcon, @NonNull LinearLayout iap,
      @NonNull TextView iapPrice, @NonNull LinearLayout watchAds) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.giftIcon = giftIcon;
    this.iap = iap;
    this.iapPrice = iapPrice;
    this.watchAds = watchAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOfChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOfChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's LinearLayout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_out_of_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOfChatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order matters for the report: if closeBtn and giftIcon are both absent, only closeBtn is
    // named, because the first null breaks out before giftIcon is looked up.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iap;
      LinearLayout iap = ViewBindings.findChildViewById(rootView, id);
      if (iap == null) {
        break missingId;
      }

      id = R.id.iapPrice;
      TextView iapPrice = ViewBindings.findChildViewById(rootView, id);
      if (iapPrice == null) {
        break missingId;
      }

      id = R.id.watchAds;
      LinearLayout watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the type that getRoot returns.
      return new FragmentOutOfChatDialogBinding((LinearLayout) rootView, closeBtn, giftIcon, iap,
          iapPrice, watchAds);
    }
    // For a missing iapPrice the message ends in "com.ralvitec.chatwithai:id/iapPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
