/*
 * Turns the spinner_down layout into a holder for its ConstraintLayout root and its txtDownGlobal
 * TextView. inflate builds the tree from the layout and passes its root to bind, which finds the
 * text view by id and then calls the private constructor.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class SpinnerDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDownGlobal;

  private SpinnerDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtDownGlobal) {
    this.rootView = rootView;
    this.txtDownGlobal = txtDownGlobal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDownBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // With a single lookup, the missing-view exception can only name txtDownGlobal.
    missingId: {
      id = R.id.txtDownGlobal;
      TextView txtDownGlobal = ViewBindings.findChildViewById(rootView, id);
      if (txtDownGlobal == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new SpinnerDownBinding((ConstraintLayout) rootView, txtDownGlobal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
