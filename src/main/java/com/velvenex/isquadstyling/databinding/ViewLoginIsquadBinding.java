/*
 * Turns view_login_isquad into one holder that exposes the layout's text fields, spinners, labels,
 * logo, guidelines and CardView as typed non-null fields. inflate builds the tree from the layout
 * and passes the root to bind. bind casts the root, checks fourteen children by id in a fixed
 * order, and only then builds the holder. The root is exposed twice, through getRoot and through
 * constraintLayout6, and both refer to the same object.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class ViewLoginIsquadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final CardView entrarCardView;

  @NonNull
  public final TextView entrarTextView;

  /**
   * Guideline is a ConstraintLayout positioning helper, yet bind still requires guideline2,
   * guideline3 and guideline6 to exist and throws if any is missing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView passTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Spinner roleSpinner;

  @NonNull
  public final TextView roleTextView;

  @NonNull
  public final Spinner sportSpinner;

  @NonNull
  public final TextView sportTextView;

  @NonNull
  public final EditText userEditText;

  @NonNull
  public final TextView userTextView;

  /**
   * Private, so instances only come from bind once every child has been found.
   */
  private ViewLoginIsquadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull CardView entrarCardView,
      @NonNull TextView entrarTextView, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline6, @NonNull ImageView logoImageView,
      @NonNull TextView passTextView, @NonNull EditText passwordEditText,
      @NonNull Spinner roleSpinner, @NonNull TextView roleTextView, @NonNull Spinner sportSpinner,
      @NonNull TextView sportTextView, @NonNull EditText userEditText,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.entrarCardView = entrarCardView;
    this.entrarTextView = entrarTextView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.logoImageView = logoImageView;
    this.passTextView = passTextView;
    this.passwordEditText = passwordEditText;
    this.roleSpinner = roleSpinner;
    this.roleTextView = roleTextView;
    this.sportSpinner = sportSpinner;
    this.sportTextView = sportTextView;
    this.userEditText = userEditText;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginIsquadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginIsquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_login_isquad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginIsquadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is ever set. That is allowed because every break comes after
      // id has been assigned.
      ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView;

      id = R.id.entrarCardView;
      // findChildViewById searches under rootView and casts the result to CardView; a view with
      // this id of another class throws ClassCastException here.
      CardView entrarCardView = ViewBindings.findChildViewById(rootView, id);
      if (entrarCardView == null) {
        break missingId;
      }

      id = R.id.entrarTextView;
      TextView entrarTextView = ViewBindings.findChildViewById(rootView, id);
      if (entrarTextView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.passTextView;
      TextView passTextView = ViewBindings.findChildViewById(rootView, id);
      if (passTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      // If both passwordEditText and userEditText are missing, passwordEditText is reported,
      // because it is checked earlier.
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.roleSpinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      id = R.id.sportSpinner;
      Spinner sportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sportSpinner == null) {
        break missingId;
      }

      id = R.id.sportTextView;
      TextView sportTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportTextView == null) {
        break missingId;
      }

      id = R.id.userEditText;
      EditText userEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEditText == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // The first argument casts rootView again and is the same reference as constraintLayout6.
      return new ViewLoginIsquadBinding((ConstraintLayout) rootView, constraintLayout6, entrarCardView,
          entrarTextView, guideline2, guideline3, guideline6, logoImageView, passTextView,
          passwordEditText, roleSpinner, roleTextView, sportSpinner, sportTextView, userEditText,
          userTextView);
    }
    // Reached only through a break, with id set to the first missing child, turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
