/*
 * Binds the fragment_intro4 layout: four plain feedback views, four InfiniteAutoScrollRecyclerView
 * instances, and a title text and a detail text under a RelativeLayout root. inflate creates the
 * tree and calls bind, which resolves the ten required ids one by one in field order. The first id
 * that resolves to null stops the search and is reported in a NullPointerException; otherwise all
 * ten views go into the constructor together, so a returned binding never has a null field.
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
import com.ralvitec.chatwithai.ui.infiniterecyclerview.InfiniteAutoScrollRecyclerView;

public final class FragmentIntro4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under feedback1 is accepted with no narrowing cast; the
   * same holds for feedback2 to feedback4.
   */
  @NonNull
  public final View feedback1;

  @NonNull
  public final View feedback2;

  @NonNull
  public final View feedback3;

  @NonNull
  public final View feedback4;

  /**
   * The binding stores the four InfiniteAutoScrollRecyclerView instances as found and sets no
   * adapter or scrolling on any of them.
   */
  @NonNull
  public final InfiniteAutoScrollRecyclerView recyclerView1;

  @NonNull
  public final InfiniteAutoScrollRecyclerView recyclerView2;

  @NonNull
  public final InfiniteAutoScrollRecyclerView recyclerView3;

  @NonNull
  public final InfiniteAutoScrollRecyclerView recyclerView4;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments follow the same order as the lookups.
   */
  private FragmentIntro4Binding(@NonNull RelativeLayout rootView, @NonNull View feedback1,
      @NonNull View feedback2, @NonNull View feedback3, @NonNull View feedback4,
      @NonNull InfiniteAutoScrollRecyclerView recyclerView1,
      @NonNull InfiniteAutoScrollRecyclerView recyclerView2,
      @NonNull InfiniteAutoScrollRecyclerView recyclerView3,
      @NonNull InfiniteAutoScrollRecyclerView recyclerView4, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.feedback1 = feedback1;
    this.feedback2 = feedback2;
    this.feedback3 = feedback3;
    this.feedback4 = feedback4;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order; with ten checks, a missing fifth id (recyclerView1) means the
    // last five are never tried, and the error names recyclerView1 even if later ids are absent as
    // well.
    missingId: {
      id = R.id.feedback1;
      View feedback1 = ViewBindings.findChildViewById(rootView, id);
      if (feedback1 == null) {
        break missingId;
      }

      id = R.id.feedback2;
      View feedback2 = ViewBindings.findChildViewById(rootView, id);
      if (feedback2 == null) {
        break missingId;
      }

      id = R.id.feedback3;
      View feedback3 = ViewBindings.findChildViewById(rootView, id);
      if (feedback3 == null) {
        break missingId;
      }

      id = R.id.feedback4;
      View feedback4 = ViewBindings.findChildViewById(rootView, id);
      if (feedback4 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      // The generic lookup casts to InfiniteAutoScrollRecyclerView at this assignment, so a view
      // of another class under this id throws ClassCastException rather than yielding null.
      InfiniteAutoScrollRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      InfiniteAutoScrollRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      InfiniteAutoScrollRecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      InfiniteAutoScrollRecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      // tv_detail is resolved only beneath this layout's root, so the same id name used in other
      // layouts does not clash here.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentIntro4Binding((RelativeLayout) rootView, feedback1, feedback2, feedback3,
          feedback4, recyclerView1, recyclerView2, recyclerView3, recyclerView4, tvDetail, tvTitle);
    }
    // For a missing recyclerView3 the message ends in "com.ralvitec.chatwithai:id/recyclerView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
