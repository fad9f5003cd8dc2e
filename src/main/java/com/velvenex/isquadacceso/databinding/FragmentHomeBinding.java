/*
 * Holds typed references to the nine views of the home fragment layout: seven text views and image
 * views, plus the nested resultadoConstraintLayout. The inflate overloads create the tree
 * detached, add it to the parent only when asked, and hand it to bind. bind resolves the nine ids
 * one by one in declaration order and constructs the binding only when all are present. The first
 * absent id ends the search and becomes the exception message.
 */
package com.velvenex.isquadacceso.databinding;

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

import com.velvenex.isquadacceso.R;

/**
 * Binding for R.layout.fragment_home. resultadoConstraintLayout is a nested layout with its own
 * id, separate from rootView.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView entradaTextView;

  @NonNull
  public final TextView nombreTextView;

  @NonNull
  public final TextView pabellonTextView;

  /**
   * A ConstraintLayout found by its own id inside the tree. It is a different view from rootView
   * and must be present like every other field.
   */
  @NonNull
  public final ConstraintLayout resultadoConstraintLayout;

  @NonNull
  public final ImageView resultadoImageView;

  @NonNull
  public final TextView resultadoTextView;

  @NonNull
  public final TextView salidaTextView;

  @NonNull
  public final ImageView ubicacionHomeImageView;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView entradaTextView,
      @NonNull TextView nombreTextView, @NonNull TextView pabellonTextView,
      @NonNull ConstraintLayout resultadoConstraintLayout, @NonNull ImageView resultadoImageView,
      @NonNull TextView resultadoTextView, @NonNull TextView salidaTextView,
      @NonNull ImageView ubicacionHomeImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.entradaTextView = entradaTextView;
    this.nombreTextView = nombreTextView;
    this.pabellonTextView = pabellonTextView;
    this.resultadoConstraintLayout = resultadoConstraintLayout;
    this.resultadoImageView = resultadoImageView;
    this.resultadoTextView = resultadoTextView;
    this.salidaTextView = salidaTextView;
    this.ubicacionHomeImageView = ubicacionHomeImageView;
  }

  /**
   * Returns the outer layout that bind received, not resultadoConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards if requested, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups breaks here on null. The order of the checks decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.entradaTextView;
      TextView entradaTextView = ViewBindings.findChildViewById(rootView, id);
      if (entradaTextView == null) {
        break missingId;
      }

      id = R.id.nombreTextView;
      TextView nombreTextView = ViewBindings.findChildViewById(rootView, id);
      if (nombreTextView == null) {
        break missingId;
      }

      id = R.id.pabellonTextView;
      TextView pabellonTextView = ViewBindings.findChildViewById(rootView, id);
      if (pabellonTextView == null) {
        break missingId;
      }

      // Found with the same generic lookup as the text views. The declared type fixes what the
      // call returns, so a view with this id that is not a ConstraintLayout would fail there
      // rather than return null.
      id = R.id.resultadoConstraintLayout;
      ConstraintLayout resultadoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultadoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.resultadoImageView;
      ImageView resultadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultadoImageView == null) {
        break missingId;
      }

      id = R.id.resultadoTextView;
      TextView resultadoTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultadoTextView == null) {
        break missingId;
      }

      // Example: if both salidaTextView and ubicacionHomeImageView are missing, the search breaks
      // here, and the message names salidaTextView only.
      id = R.id.salidaTextView;
      TextView salidaTextView = ViewBindings.findChildViewById(rootView, id);
      if (salidaTextView == null) {
        break missingId;
      }

      id = R.id.ubicacionHomeImageView;
      ImageView ubicacionHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionHomeImageView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed, separately from the
      // nested layout found above.
      return new FragmentHomeBinding((ConstraintLayout) rootView, descriptionTextView,
          entradaTextView, nombreTextView, pabellonTextView, resultadoConstraintLayout,
          resultadoImageView, resultadoTextView, salidaTextView, ubicacionHomeImageView);
    }
    // id holds the last id tried, which is the missing one. Its resource name, such as
    // package:id/salidaTextView, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
