/*
 * Binds the block_chat_dialog layout to typed fields on a RelativeLayout root. The layout has
 * seven children: four AppCompatTextViews, two ImageViews and a LinearLayout. Either inflate
 * overload builds the root and hands it to bind, which resolves the children by id in a fixed
 * order. bind calls the private constructor only when every lookup is non-null, and otherwise
 * throws a NullPointerException naming the first id that was not found.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;

public final class BlockChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnGoHome;

  @NonNull
  public final AppCompatTextView btnUpgrade;

  @NonNull
  public final ImageView imvBackground;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout upgradeBtnContainer;

  /**
   * The constructor is private, so bind is the only way to build a binding, and it calls this only
   * after every view has been found.
   */
  private BlockChatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnGoHome, @NonNull AppCompatTextView btnUpgrade,
      @NonNull ImageView imvBackground, @NonNull ImageView imvClose,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout upgradeBtnContainer) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnUpgrade = btnUpgrade;
    this.imvBackground = imvBackground;
    this.imvClose = imvClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.upgradeBtnContainer = upgradeBtnContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the caller must attach the returned root itself, and layout attributes on
    // the root element that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout's own root rather than the
    // parent. Attaching, when asked, is done by the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.block_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockChatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here are in camelCase, for example btnGoHome, and each id value stays in id until
      // the next lookup overwrites it.
      id = R.id.btnGoHome;
      AppCompatTextView btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatTextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.imvBackground;
      ImageView imvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvBackground == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so upgradeBtnContainer is reported only when all six earlier
      // views were found, because any earlier failure breaks out first.
      id = R.id.upgradeBtnContainer;
      LinearLayout upgradeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtnContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another type fails with ClassCastException rather than with the missing-view message.
      return new BlockChatDialogBinding((RelativeLayout) rootView, btnGoHome, btnUpgrade,
          imvBackground, imvClose, tvDescription, tvTitle, upgradeBtnContainer);
    }
    // getResourceName yields the full form, e.g. "com.ralvitec.chatwithai:id/upgradeBtnContainer"
    // when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
