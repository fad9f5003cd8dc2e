/*
 * Turns the spinner_sports layout into a holder for its ConstraintLayout root, a LinearLayout and
 * a TextView. inflate builds the tree and hands its root to bind. bind finds iconSpinGlobal and
 * then txtGlobalSpinner by id, and only then calls the private constructor, so callers never see a
 * partly filled instance.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class SpinnerSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout; a view with this id of any other class makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout iconSpinGlobal;

  @NonNull
  public final TextView txtGlobalSpinner;

  private SpinnerSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconSpinGlobal, @NonNull TextView txtGlobalSpinner) {
    this.rootView = rootView;
    this.iconSpinGlobal = iconSpinGlobal;
    this.txtGlobalSpinner = txtGlobalSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSportsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // iconSpinGlobal is checked first, so if both children are absent the message names
    // iconSpinGlobal.
    missingId: {
      id = R.id.iconSpinGlobal;
      LinearLayout iconSpinGlobal = ViewBindings.findChildViewById(rootView, id);
      if (iconSpinGlobal == null) {
        break missingId;
      }

      id = R.id.txtGlobalSpinner;
      TextView txtGlobalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalSpinner == null) {
        break missingId;
      }

      // The root is cast only after both lookups; a root of another type throws
      // ClassCastException, not the missing-view message.
      return new SpinnerSportsBinding((ConstraintLayout) rootView, iconSpinGlobal, txtGlobalSpinner);
    }
    // id holds the child that failed, turned into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
