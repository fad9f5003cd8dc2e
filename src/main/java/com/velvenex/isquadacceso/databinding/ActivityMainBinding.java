/*
 * Maps the main activity layout's two required image views, the log-out icon and the toolbar
 * image, to public fields. The inflate overloads create the tree without attaching it, add it to
 * the parent only on request, and always end in bind. bind resolves each id in turn and builds the
 * binding only when every view is found.
 */
package com.velvenex.isquadacceso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadacceso.R;

/**
 * Binding for R.layout.activity_main. The nav host fragment is not bound here: it is reached
 * through findNavController(R.id.fragmentContainerView).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLogOut;

  @NonNull
  public final ImageView imgToolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLogOut,
      @NonNull ImageView imgToolbar) {
    this.rootView = rootView;
    this.iconLogOut = iconLogOut;
    this.imgToolbar = imgToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, parent must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If both views are absent, the error names iconLogOut,
    // because it is tried first and the block exits before imgToolbar is checked.
    missingId: {
      id = R.id.iconLogOut;
      ImageView iconLogOut = ViewBindings.findChildViewById(rootView, id);
      if (iconLogOut == null) {
        break missingId;
      }

      id = R.id.imgToolbar;
      ImageView imgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, iconLogOut, imgToolbar);
    }
    // id still holds the id that failed. Its resource name, such as package:id/imgToolbar, becomes
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
