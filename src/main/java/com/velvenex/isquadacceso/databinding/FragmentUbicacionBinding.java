/*
 * Binds the fragment_ubicacion layout: a title TextView and a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind finds both children
 * by id, then either returns a binding holding them or throws naming the first one it could not
 * find.
 */
package com.velvenex.isquadacceso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadacceso.R;

public final class FragmentUbicacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final RecyclerView ubicacionRecyclerView;

  /**
   * Only bind calls this, once both lookups have succeeded, so neither public field is ever null.
   */
  private FragmentUbicacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tituloTextView, @NonNull RecyclerView ubicacionRecyclerView) {
    this.rootView = rootView;
    this.tituloTextView = tituloTextView;
    this.ubicacionRecyclerView = ubicacionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation. A true value with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_ubicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUbicacionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first failure stops the search with id still naming
    // that view.
    missingId: {
      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.ubicacionRecyclerView;
      RecyclerView ubicacionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionRecyclerView == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout for this cast to succeed.
      return new FragmentUbicacionBinding((ConstraintLayout) rootView, tituloTextView,
          ubicacionRecyclerView);
    }
    // Builds the exception text from the resource name of the id that was last set, which is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
