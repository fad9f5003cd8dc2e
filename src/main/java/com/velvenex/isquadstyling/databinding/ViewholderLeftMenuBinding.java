/*
 * Turns viewholder_left_menu into a holder for its RelativeLayout root, a plain View and a
 * TextView. inflate builds the tree and passes the root to bind. bind finds sectionBottomView and
 * then sectionTextView by id before constructing the holder, and the root must be a
 * RelativeLayout, not a ConstraintLayout.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class ViewholderLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View sectionBottomView;

  @NonNull
  public final TextView sectionTextView;

  private ViewholderLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull View sectionBottomView, @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.sectionBottomView = sectionBottomView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from that parent
    // without adding it, for containers that add their children themselves.
    View root = inflater.inflate(R.layout.viewholder_left_menu, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLeftMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // sectionBottomView is checked first, so if both children are absent only sectionBottomView is
    // named.
    missingId: {
      id = R.id.sectionBottomView;
      View sectionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottomView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      return new ViewholderLeftMenuBinding((RelativeLayout) rootView, sectionBottomView,
          sectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
