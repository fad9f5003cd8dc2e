/*
 * Turns right_menu_favorites_view into a holder for its RecyclerView and its AppCompatButton.
 * inflate builds the tree and passes its root to bind, which finds both children by id before
 * calling the private constructor. getRoot then returns the layout's ConstraintLayout root.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class RightMenuFavoritesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritosRecycler;

  @NonNull
  public final AppCompatButton gestionarFavoritosButton;

  /**
   * Reached only from bind after both children were found, so neither argument can be null.
   */
  private RightMenuFavoritesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritosRecycler,
      @NonNull AppCompatButton gestionarFavoritosButton) {
    this.rootView = rootView;
    this.favoritosRecycler = favoritosRecycler;
    this.gestionarFavoritosButton = gestionarFavoritosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightMenuFavoritesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightMenuFavoritesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters for the root; attachment happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.right_menu_favorites_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightMenuFavoritesViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // favoritos_recycler is checked before gestionar_favoritos_button, so if both are absent the
    // exception names favoritos_recycler.
    missingId: {
      id = R.id.favoritos_recycler;
      RecyclerView favoritosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritosRecycler == null) {
        break missingId;
      }

      id = R.id.gestionar_favoritos_button;
      AppCompatButton gestionarFavoritosButton = ViewBindings.findChildViewById(rootView, id);
      if (gestionarFavoritosButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view message.
      return new RightMenuFavoritesViewBinding((ConstraintLayout) rootView, favoritosRecycler,
          gestionarFavoritosButton);
    }
    // id still holds the child that failed, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
