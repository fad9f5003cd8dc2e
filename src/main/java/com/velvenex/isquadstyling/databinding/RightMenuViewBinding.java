/*
 * Turns right_menu_view, a ScrollView, into a holder for two radio buttons, a SegmentedGroup and
 * two nested bindings for child containers. bind finds each container by id and at once hands it
 * to RightMenuCompetitionViewBinding.bind or RightMenuFavoritesViewBinding.bind. One call
 * therefore checks the whole tree, inner children included. Callers reach inner widgets through
 * the nested fields, for example rightMenuCompetitionView.spinnerTipo.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class RightMenuViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton btnFiltroComp;

  @NonNull
  public final RadioButton btnFiltroFav;

  /**
   * Holds a full binding rather than the raw container; its getRoot is the view found under
   * right_menu_competition_view.
   */
  @NonNull
  public final RightMenuCompetitionViewBinding rightMenuCompetitionView;

  @NonNull
  public final RightMenuFavoritesViewBinding rightMenuFavoritesView;

  @NonNull
  public final SegmentedGroup segFiltroCom;

  private RightMenuViewBinding(@NonNull ScrollView rootView, @NonNull RadioButton btnFiltroComp,
      @NonNull RadioButton btnFiltroFav,
      @NonNull RightMenuCompetitionViewBinding rightMenuCompetitionView,
      @NonNull RightMenuFavoritesViewBinding rightMenuFavoritesView,
      @NonNull SegmentedGroup segFiltroCom) {
    this.rootView = rootView;
    this.btnFiltroComp = btnFiltroComp;
    this.btnFiltroFav = btnFiltroFav;
    this.rightMenuCompetitionView = rightMenuCompetitionView;
    this.rightMenuFavoritesView = rightMenuFavoritesView;
    this.segFiltroCom = segFiltroCom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root itself, not the content inside it.
    return rootView;
  }

  @NonNull
  public static RightMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.right_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightMenuViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Checks run in this order: btnFiltroComp, btnFiltroFav, the competition container, the
    // favorites container, then segFiltroCom. Only the first failure is reported.
    missingId: {
      id = R.id.btnFiltroComp;
      RadioButton btnFiltroComp = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltroComp == null) {
        break missingId;
      }

      id = R.id.btnFiltroFav;
      RadioButton btnFiltroFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltroFav == null) {
        break missingId;
      }

      id = R.id.right_menu_competition_view;
      View rightMenuCompetitionView = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuCompetitionView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws straight out of this method with the inner id. For
      // example, a competition container without ver_button reports ver_button, not
      // right_menu_competition_view. The nested bind also needs that container to be a
      // ConstraintLayout.
      RightMenuCompetitionViewBinding binding_rightMenuCompetitionView = RightMenuCompetitionViewBinding.bind(rightMenuCompetitionView);

      id = R.id.right_menu_favorites_view;
      View rightMenuFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuFavoritesView == null) {
        break missingId;
      }
      // Runs only after the competition subtree bound without error, so if both subtrees have a
      // missing child, the competition one is reported.
      RightMenuFavoritesViewBinding binding_rightMenuFavoritesView = RightMenuFavoritesViewBinding.bind(rightMenuFavoritesView);

      id = R.id.segFiltroCom;
      SegmentedGroup segFiltroCom = ViewBindings.findChildViewById(rootView, id);
      if (segFiltroCom == null) {
        break missingId;
      }

      // rootView must be a ScrollView; this cast comes after every lookup and nested bind.
      return new RightMenuViewBinding((ScrollView) rootView, btnFiltroComp, btnFiltroFav,
          binding_rightMenuCompetitionView, binding_rightMenuFavoritesView, segFiltroCom);
    }
    // Only the five outer ids can reach this message; failures in a nested bind have already
    // thrown their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
