/*
 * Gives typed access to the views of the activity_intro_v2 layout, whose root must be a
 * LinearLayout. inflate() creates the layout and then delegates to bind(). bind() looks up each
 * required child by id and wraps two ad containers in their own bindings. It stops with a
 * NullPointerException naming the first id not found, so after construction every public field is
 * non-null. The fields are final and filled only through the private constructor.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvitec.chatwithai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included ad layout. Its own bind() has already checked that layout's
   * children.
   */
  @NonNull
  public final IntroNativeAdsBinding adNativeContainer1;

  @NonNull
  public final IntroNativeAds2Binding adNativeContainer3;

  @NonNull
  public final RelativeLayout adsGroup;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final FrameLayout nativeAdType1;

  @NonNull
  public final FrameLayout nativeAdType3;

  @NonNull
  public final RelativeLayout rltControl;

  @NonNull
  public final TextView tvNext;

  /**
   * Bound to the id tv_privacy_1, with underscores.
   */
  @NonNull
  public final TextView tvPrivacy1;

  /**
   * Bound to the id tv_privacy1, without the second underscore. The extra 1 keeps this field's
   * name apart from tvPrivacy1.
   */
  @NonNull
  public final TextView tvPrivacy11;

  @NonNull
  public final TextView tvPrivacy2;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that instances only come from bind(), after every view has been checked.
   */
  private ActivityIntroV2Binding(@NonNull LinearLayout rootView,
      @NonNull IntroNativeAdsBinding adNativeContainer1,
      @NonNull IntroNativeAds2Binding adNativeContainer3, @NonNull RelativeLayout adsGroup,
      @NonNull DotsIndicator indicator, @NonNull LinearLayout llPrivacy,
      @NonNull FrameLayout nativeAdType1, @NonNull FrameLayout nativeAdType3,
      @NonNull RelativeLayout rltControl, @NonNull TextView tvNext, @NonNull TextView tvPrivacy1,
      @NonNull TextView tvPrivacy11, @NonNull TextView tvPrivacy2, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adNativeContainer1 = adNativeContainer1;
    this.adNativeContainer3 = adNativeContainer3;
    this.adsGroup = adsGroup;
    this.indicator = indicator;
    this.llPrivacy = llPrivacy;
    this.nativeAdType1 = nativeAdType1;
    this.nativeAdType3 = nativeAdType3;
    this.rltControl = rltControl;
    this.tvNext = tvNext;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvPrivacy11 = tvPrivacy11;
    this.tvPrivacy2 = tvPrivacy2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached. With a null parent, the inflater drops the root's layout_
    // attributes, so the caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater create layout params
    // that fit the parent. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_intro_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as direct bind() callers, so an inflated layout missing a view fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ActivityIntroV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adNativeContainer1;
      // Searches the descendants of rootView for the id. A null result means the layout lacks that
      // view.
      View adNativeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adNativeContainer1 == null) {
        break missingId;
      }
      // May throw its own missing-view exception if a child of the included ad layout is absent.
      IntroNativeAdsBinding binding_adNativeContainer1 = IntroNativeAdsBinding.bind(adNativeContainer1);

      id = R.id.adNativeContainer3;
      View adNativeContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (adNativeContainer3 == null) {
        break missingId;
      }
      IntroNativeAds2Binding binding_adNativeContainer3 = IntroNativeAds2Binding.bind(adNativeContainer3);

      id = R.id.adsGroup;
      RelativeLayout adsGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsGroup == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.nativeAdType1;
      FrameLayout nativeAdType1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdType1 == null) {
        break missingId;
      }

      id = R.id.nativeAdType3;
      FrameLayout nativeAdType3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdType3 == null) {
        break missingId;
      }

      id = R.id.rlt_control;
      RelativeLayout rltControl = ViewBindings.findChildViewById(rootView, id);
      if (rltControl == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_privacy_1;
      TextView tvPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy1;
      TextView tvPrivacy11 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy11 == null) {
        break missingId;
      }

      id = R.id.tv_privacy2;
      TextView tvPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityIntroV2Binding((LinearLayout) rootView, binding_adNativeContainer1,
          binding_adNativeContainer3, adsGroup, indicator, llPrivacy, nativeAdType1, nativeAdType3,
          rltControl, tvNext, tvPrivacy1, tvPrivacy11, tvPrivacy2, viewpager);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a readable package:type/name string, and throws Resources.NotFoundException if the id
    // is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
