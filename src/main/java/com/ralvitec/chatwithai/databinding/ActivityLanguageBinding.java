/*
 * Gives typed access to the views of the activity_language layout, whose root must be a
 * LinearLayout. It covers a toolbar, two next buttons, a radio group, nine language radio buttons
 * and a native-ad container with its wrapper. inflate() creates the layout and delegates to
 * bind(). bind() checks each id in turn and either returns a binding in which every field is set,
 * or throws a NullPointerException that names the first id missing. After a binding is returned,
 * callers can use any field without null checks.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot() so this class can serve as a ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped in LanguageNativeAdsBinding rather than held as a plain View, so the ad layout's own
   * children are reachable through it.
   */
  @NonNull
  public final LanguageNativeAdsBinding adsNativeContainer;

  @NonNull
  public final RelativeLayout adsWrapper;

  /**
   * One of two separate next buttons, each looked up by its own id, next_act and next_top_act.
   */
  @NonNull
  public final AppCompatButton nextAct;

  @NonNull
  public final AppCompatButton nextTopAct;

  /**
   * Each language button is held in its own field, independent of rgLanguage, so callers can read
   * or set one option directly.
   */
  @NonNull
  public final RadioButton rbLanguageEn;

  @NonNull
  public final RadioButton rbLanguageFrench;

  @NonNull
  public final RadioButton rbLanguageGermany;

  @NonNull
  public final RadioButton rbLanguageIndia;

  @NonNull
  public final RadioButton rbLanguageJapan;

  @NonNull
  public final RadioButton rbLanguageKorea;

  @NonNull
  public final RadioButton rbLanguagePortugal;

  @NonNull
  public final RadioButton rbLanguageSpanish;

  @NonNull
  public final RadioButton rbLanguageTchineese;

  /**
   * The group that holds the language choices. Its checked-id state comes from RadioGroup, not
   * from this class.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final Toolbar topAppBar;

  /**
   * Only bind() calls this, and only once all fifteen child lookups have returned non-null views.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageNativeAdsBinding adsNativeContainer, @NonNull RelativeLayout adsWrapper,
      @NonNull AppCompatButton nextAct, @NonNull AppCompatButton nextTopAct,
      @NonNull RadioButton rbLanguageEn, @NonNull RadioButton rbLanguageFrench,
      @NonNull RadioButton rbLanguageGermany, @NonNull RadioButton rbLanguageIndia,
      @NonNull RadioButton rbLanguageJapan, @NonNull RadioButton rbLanguageKorea,
      @NonNull RadioButton rbLanguagePortugal, @NonNull RadioButton rbLanguageSpanish,
      @NonNull RadioButton rbLanguageTchineese, @NonNull RadioGroup rgLanguage,
      @NonNull Toolbar topAppBar) {
    this.rootView = rootView;
    this.adsNativeContainer = adsNativeContainer;
    this.adsWrapper = adsWrapper;
    this.nextAct = nextAct;
    this.nextTopAct = nextTopAct;
    this.rbLanguageEn = rbLanguageEn;
    this.rbLanguageFrench = rbLanguageFrench;
    this.rbLanguageGermany = rbLanguageGermany;
    this.rbLanguageIndia = rbLanguageIndia;
    this.rbLanguageJapan = rbLanguageJapan;
    this.rbLanguageKorea = rbLanguageKorea;
    this.rbLanguagePortugal = rbLanguagePortugal;
    this.rbLanguageSpanish = rbLanguageSpanish;
    this.rbLanguageTchineese = rbLanguageTchineese;
    this.rgLanguage = rgLanguage;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes are then ignored, because the
    // inflater has no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. Attaching happens below, so bind() runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new root gets the full set of id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ads_native_container;
      // Searches below rootView only. A missing id makes this null and ends the block.
      View adsNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsNativeContainer == null) {
        break missingId;
      }
      // Binds the included ad layout. This may throw its own missing-view exception for views
      // inside that layout.
      LanguageNativeAdsBinding binding_adsNativeContainer = LanguageNativeAdsBinding.bind(adsNativeContainer);

      id = R.id.adsWrapper;
      RelativeLayout adsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adsWrapper == null) {
        break missingId;
      }

      id = R.id.next_act;
      AppCompatButton nextAct = ViewBindings.findChildViewById(rootView, id);
      if (nextAct == null) {
        break missingId;
      }

      id = R.id.next_top_act;
      AppCompatButton nextTopAct = ViewBindings.findChildViewById(rootView, id);
      if (nextTopAct == null) {
        break missingId;
      }

      id = R.id.rb_language_en;
      RadioButton rbLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageEn == null) {
        break missingId;
      }

      id = R.id.rb_language_french;
      RadioButton rbLanguageFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageFrench == null) {
        break missingId;
      }

      id = R.id.rb_language_germany;
      RadioButton rbLanguageGermany = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageGermany == null) {
        break missingId;
      }

      id = R.id.rb_language_india;
      RadioButton rbLanguageIndia = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageIndia == null) {
        break missingId;
      }

      id = R.id.rb_language_japan;
      RadioButton rbLanguageJapan = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageJapan == null) {
        break missingId;
      }

      id = R.id.rb_language_korea;
      RadioButton rbLanguageKorea = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageKorea == null) {
        break missingId;
      }

      id = R.id.rb_language_portugal;
      RadioButton rbLanguagePortugal = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguagePortugal == null) {
        break missingId;
      }

      id = R.id.rb_language_spanish;
      RadioButton rbLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageSpanish == null) {
        break missingId;
      }

      id = R.id.rb_language_tchineese;
      RadioButton rbLanguageTchineese = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageTchineese == null) {
        break missingId;
      }

      // Looked up after the radio buttons, so when several ids are missing, the exception names
      // the earliest one in this order.
      id = R.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_adsNativeContainer,
          adsWrapper, nextAct, nextTopAct, rbLanguageEn, rbLanguageFrench, rbLanguageGermany,
          rbLanguageIndia, rbLanguageJapan, rbLanguageKorea, rbLanguagePortugal, rbLanguageSpanish,
          rbLanguageTchineese, rgLanguage, topAppBar);
    }
    // id is left at the value whose lookup returned null. For example, if only topAppBar were
    // missing, this would resolve the topAppBar id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
