/*
 * Gives typed access to the viewholder_spinner_text layout: a ConstraintLayout root, the ImageView
 * imageView2 and the TextView spinerText. inflate creates the tree and hands it to bind, which
 * finds each child by id in a fixed order. It builds the binding only when every child is present
 * and otherwise throws naming the first missing id.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class ViewholderSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView spinerText;

  private ViewholderSpinnerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView spinerText) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.spinerText = spinerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach; the later addView does that
    // when requested.
    View root = inflater.inflate(R.layout.viewholder_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSpinnerTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both imageView2 and spinerText
      // are absent, the exception names imageView2, since id is never advanced to spinerText.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // id is overwritten here, so a failure at this step reports spinerText rather than
      // imageView2.
      id = R.id.spinerText;
      TextView spinerText = ViewBindings.findChildViewById(rootView, id);
      if (spinerText == null) {
        break missingId;
      }

      return new ViewholderSpinnerTextBinding((ConstraintLayout) rootView, imageView2, spinerText);
    }
    // Only one missing id is reported per call even when several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
