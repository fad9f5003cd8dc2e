/*
 * Binds one item of the viewholder_ubicacion layout: a card, an image and a text view under a
 * ConstraintLayout. A list adapter would usually call the three-argument inflate with the
 * RecyclerView as parent and attachToParent false. That lets the inflater size the row for the
 * list while leaving it unattached, since attaching it is the RecyclerView's job. bind then checks
 * all three children and returns one binding per row, or throws if any is missing.
 */
package com.velvenex.isquadacceso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadacceso.R;

public final class ViewholderUbicacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and id keep the lowercase "view" of ubicacionCardview, unlike ubicacionCardView in
   * the scanner binding; the two ids are separate.
   */
  @NonNull
  public final CardView ubicacionCardview;

  @NonNull
  public final ImageView ubicacionImageView;

  @NonNull
  public final TextView ubicacionTextView;

  private ViewholderUbicacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ubicacionCardview, @NonNull ImageView ubicacionImageView,
      @NonNull TextView ubicacionTextView) {
    this.rootView = rootView;
    this.ubicacionCardview = ubicacionCardview;
    this.ubicacionImageView = ubicacionImageView;
    this.ubicacionTextView = ubicacionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.viewholder_ubicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUbicacionBinding bind(@NonNull View rootView) {
    int id;
    // Checks the card, then the image, then the text. Whichever is missing first ends the block
    // with its id kept for the message.
    missingId: {
      id = R.id.ubicacionCardview;
      CardView ubicacionCardview = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionCardview == null) {
        break missingId;
      }

      id = R.id.ubicacionImageView;
      ImageView ubicacionImageView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionImageView == null) {
        break missingId;
      }

      id = R.id.ubicacionTextView;
      TextView ubicacionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row layout's top view is not a ConstraintLayout.
      return new ViewholderUbicacionBinding((ConstraintLayout) rootView, ubicacionCardview,
          ubicacionImageView, ubicacionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
