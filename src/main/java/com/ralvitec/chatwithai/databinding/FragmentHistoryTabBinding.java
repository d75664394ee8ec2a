/*
 * Gives typed access to the views of the fragment_history_tab layout: a RecyclerView, an included
 * permission layout wrapped in its own binding, and a text view, all under a RelativeLayout root.
 * Callers get an instance from inflate, which builds the tree and then delegates to bind, or they
 * call bind directly on a tree that already exists. bind resolves each required id in a fixed
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * absent id, so no field is null after construction.
 */
package com.ralvitec.chatwithai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.chatwithai.R;

public final class FragmentHistoryTabBinding implements ViewBinding {
  /**
   * The layout's top view, narrowed to RelativeLayout in bind; getRoot returns it so callers can
   * attach or display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Nested binding for the included permission layout; views inside it are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final GrantPermissionLayoutBinding layoutPermission;

  @NonNull
  public final TextView textViewNoPdf;

  private FragmentHistoryTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeRecyclerView, @NonNull GrantPermissionLayoutBinding layoutPermission,
      @NonNull TextView textViewNoPdf) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.layoutPermission = layoutPermission;
    this.textViewNoPdf = textViewNoPdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for root; attaching
    // is done by hand below, because with attachToRoot true the inflater would return parent and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_history_tab, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate always passes
    // false and so never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutPermission;
      View layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }
      // The included view is wrapped before the next lookup, so if this call throws,
      // text_view_no_pdf is never checked.
      GrantPermissionLayoutBinding binding_layoutPermission = GrantPermissionLayoutBinding.bind(layoutPermission);

      id = R.id.text_view_no_pdf;
      TextView textViewNoPdf = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPdf == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new FragmentHistoryTabBinding((RelativeLayout) rootView, homeRecyclerView,
          binding_layoutPermission, textViewNoPdf);
    }
    // Reached only through a break, so id holds the first lookup that returned null: with both
    // layoutPermission and text_view_no_pdf absent, the message names layoutPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
