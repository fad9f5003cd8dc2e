/*
 * Gives typed access to the views of the fragment_scaner layout. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up all eight required child views by id and
 * builds the binding only when every one is found; otherwise it throws. Code that already holds an
 * inflated view can call bind directly, and getRoot hands back the ConstraintLayout at the top of
 * the layout.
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

import com.rentetra.scanview.ScannerView;
import com.velvenex.isquadacceso.R;

public final class FragmentScanerBinding implements ViewBinding {
  /**
   * Top of the inflated layout. It stays private and is reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView pabellonTextView;

  @NonNull
  public final TextView scannerTextView;

  /**
   * The view with this id must really be a ScannerView in the layout, because the lookup result is
   * cast to that class when it is assigned.
   */
  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final CardView ubicacionCardView;

  @NonNull
  public final ImageView ubicacionScannerImageView;

  /**
   * Private, so instances come only from bind, which has already checked every reference against
   * null before calling this.
   */
  private FragmentScanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImageView, @NonNull CardView bottomCardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView pabellonTextView,
      @NonNull TextView scannerTextView, @NonNull ScannerView scannerView,
      @NonNull CardView ubicacionCardView, @NonNull ImageView ubicacionScannerImageView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.bottomCardView = bottomCardView;
    this.constraintLayout = constraintLayout;
    this.pabellonTextView = pabellonTextView;
    this.scannerTextView = scannerTextView;
    this.scannerView = scannerView;
    this.ubicacionCardView = ubicacionCardView;
    this.ubicacionScannerImageView = ubicacionScannerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A parent, when given, still lets the
    // inflater build fitting layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_scaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in this
    // order. If both barcodeImageView and scannerView are absent, only barcodeImageView is
    // reported.
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.pabellonTextView;
      TextView pabellonTextView = ViewBindings.findChildViewById(rootView, id);
      if (pabellonTextView == null) {
        break missingId;
      }

      id = R.id.scannerTextView;
      TextView scannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannerTextView == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.ubicacionCardView;
      CardView ubicacionCardView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionCardView == null) {
        break missingId;
      }

      id = R.id.ubicacionScannerImageView;
      ImageView ubicacionScannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionScannerImageView == null) {
        break missingId;
      }

      // Requires the top view of the layout to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentScanerBinding((ConstraintLayout) rootView, barcodeImageView,
          bottomCardView, constraintLayout, pabellonTextView, scannerTextView, scannerView,
          ubicacionCardView, ubicacionScannerImageView);
    }
    // Reached only by a break. Turns the numeric id into its resource name, of the form
    // package:id/entry, so the message names the view, for example id/scannerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
