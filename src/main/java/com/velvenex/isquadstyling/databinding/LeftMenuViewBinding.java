/*
 * Binds the left_menu_view layout, which must hold a RecyclerView with id
 * left_menu_options_recycler under a ConstraintLayout root. inflate creates the layout and
 * delegates to bind. bind returns the binding or throws NullPointerException when that one child
 * is absent.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class LeftMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id uses underscores, left_menu_options_recycler, while the field name is camel case.
   * Renaming the id in the layout means changing the R.id reference in bind.
   */
  @NonNull
  public final RecyclerView leftMenuOptionsRecycler;

  private LeftMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leftMenuOptionsRecycler) {
    this.rootView = rootView;
    this.leftMenuOptionsRecycler = leftMenuOptionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.left_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here can only mean left_menu_options_recycler is
    // missing.
    missingId: {
      id = R.id.left_menu_options_recycler;
      RecyclerView leftMenuOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuOptionsRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LeftMenuViewBinding((ConstraintLayout) rootView, leftMenuOptionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
