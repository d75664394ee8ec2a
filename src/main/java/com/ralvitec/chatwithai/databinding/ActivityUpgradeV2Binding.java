/*
 * Binds the views of the activity_upgrade_v2 layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload builds the root and hands it to bind. bind looks
 * up each required child by id, casts the root to LinearLayout and passes everything to the
 * private constructor once every lookup succeeds. The first child that is not found stops the
 * lookups and raises a NullPointerException naming its id, so a binding object exists only with
 * every field filled.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;

/**
 * Only bind can create instances, since the constructor is private, and the final fields are set
 * once, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityUpgradeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppCompatImageView imgPromotion0;

  @NonNull
  public final SwitchCompat switchFreeTrial;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPriceIap0;

  @NonNull
  public final TextView tvPriceIap1;

  @NonNull
  public final TextView tvPriceIap2;

  @NonNull
  public final TextView tvPriceIap3;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPromotion0;

  @NonNull
  public final TextView tvPromotion3;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitleIap0;

  @NonNull
  public final TextView tvTitleIap1;

  @NonNull
  public final TextView tvTitleIap2;

  @NonNull
  public final TextView tvTitleIap3;

  @NonNull
  public final RelativeLayout viewIap0;

  @NonNull
  public final RelativeLayout viewIap1;

  @NonNull
  public final RelativeLayout viewIap2;

  @NonNull
  public final RelativeLayout viewIap3;

  @NonNull
  public final LinearLayout viewPromotion0;

  private ActivityUpgradeV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnRestore, @NonNull LinearLayout containerView,
      @NonNull AppCompatImageView imgPromotion0, @NonNull SwitchCompat switchFreeTrial,
      @NonNull TextView tvNext, @NonNull TextView tvPriceIap0, @NonNull TextView tvPriceIap1,
      @NonNull TextView tvPriceIap2, @NonNull TextView tvPriceIap3, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPromotion0, @NonNull TextView tvPromotion3, @NonNull TextView tvSwitch,
      @NonNull TextView tvTerm, @NonNull TextView tvTitleIap0, @NonNull TextView tvTitleIap1,
      @NonNull TextView tvTitleIap2, @NonNull TextView tvTitleIap3,
      @NonNull RelativeLayout viewIap0, @NonNull RelativeLayout viewIap1,
      @NonNull RelativeLayout viewIap2, @NonNull RelativeLayout viewIap3,
      @NonNull LinearLayout viewPromotion0) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestore = btnRestore;
    this.containerView = containerView;
    this.imgPromotion0 = imgPromotion0;
    this.switchFreeTrial = switchFreeTrial;
    this.tvNext = tvNext;
    this.tvPriceIap0 = tvPriceIap0;
    this.tvPriceIap1 = tvPriceIap1;
    this.tvPriceIap2 = tvPriceIap2;
    this.tvPriceIap3 = tvPriceIap3;
    this.tvPrivacy = tvPrivacy;
    this.tvPromotion0 = tvPromotion0;
    this.tvPromotion3 = tvPromotion3;
    this.tvSwitch = tvSwitch;
    this.tvTerm = tvTerm;
    this.tvTitleIap0 = tvTitleIap0;
    this.tvTitleIap1 = tvTitleIap1;
    this.tvTitleIap2 = tvTitleIap2;
    this.tvTitleIap3 = tvTitleIap3;
    this.viewIap0 = viewIap0;
    this.viewIap1 = viewIap1;
    this.viewIap2 = viewIap2;
    this.viewIap3 = viewIap3;
    this.viewPromotion0 = viewPromotion0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, which the ViewBinding interface
    // allows through a covariant return type.
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the caller must attach the returned root itself, and layout attributes on
    // the root element that need a parent are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_upgrade_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If btn_close is present but btn_restore is absent, id
      // still holds R.id.btn_restore when the break fires, so the exception names btn_restore and
      // not any later view.
      id = R.id.btn_close;
      // A null result from findChildViewById is the signal that skips the return and sends control
      // to the exception below the block.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // The root becomes this field with no id lookup and no null check, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.img_promotion0;
      AppCompatImageView imgPromotion0 = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotion0 == null) {
        break missingId;
      }

      // findChildViewById has a generic return type, so each result goes straight into its
      // declared widget type, here SwitchCompat, without an explicit cast.
      id = R.id.switch_free_trial;
      SwitchCompat switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_price_iap0;
      TextView tvPriceIap0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap0 == null) {
        break missingId;
      }

      id = R.id.tv_price_iap1;
      TextView tvPriceIap1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap1 == null) {
        break missingId;
      }

      id = R.id.tv_price_iap2;
      TextView tvPriceIap2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap2 == null) {
        break missingId;
      }

      id = R.id.tv_price_iap3;
      TextView tvPriceIap3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap3 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_promotion0;
      TextView tvPromotion0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion0 == null) {
        break missingId;
      }

      id = R.id.tv_promotion3;
      TextView tvPromotion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion3 == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_title_iap0;
      TextView tvTitleIap0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap0 == null) {
        break missingId;
      }

      id = R.id.tv_title_iap1;
      TextView tvTitleIap1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap1 == null) {
        break missingId;
      }

      id = R.id.tv_title_iap2;
      TextView tvTitleIap2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap2 == null) {
        break missingId;
      }

      id = R.id.tv_title_iap3;
      TextView tvTitleIap3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap3 == null) {
        break missingId;
      }

      id = R.id.view_iap0;
      RelativeLayout viewIap0 = ViewBindings.findChildViewById(rootView, id);
      if (viewIap0 == null) {
        break missingId;
      }

      id = R.id.view_iap1;
      RelativeLayout viewIap1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIap1 == null) {
        break missingId;
      }

      id = R.id.view_iap2;
      RelativeLayout viewIap2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIap2 == null) {
        break missingId;
      }

      id = R.id.view_iap3;
      RelativeLayout viewIap3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIap3 == null) {
        break missingId;
      }

      id = R.id.view_promotion0;
      LinearLayout viewPromotion0 = ViewBindings.findChildViewById(rootView, id);
      if (viewPromotion0 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast to LinearLayout a second
      // time here for rootView, after the earlier cast for containerView.
      return new ActivityUpgradeV2Binding((LinearLayout) rootView, btnClose, btnRestore,
          containerView, imgPromotion0, switchFreeTrial, tvNext, tvPriceIap0, tvPriceIap1,
          tvPriceIap2, tvPriceIap3, tvPrivacy, tvPromotion0, tvPromotion3, tvSwitch, tvTerm,
          tvTitleIap0, tvTitleIap1, tvTitleIap2, tvTitleIap3, viewIap0, viewIap1, viewIap2, viewIap3,
          viewPromotion0);
    }
    // getResourceName returns the full form, e.g. "com.ralvitec.chatwithai:id/btn_close" when the
    // close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return null, so no caller ever receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
