/*
 * Turns the right_menu_competition_view layout into one object that holds a typed, non-null
 * reference to each of its required children. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up every required child by id and hands them
 * all to the private constructor. After that, callers reach the tree through getRoot and each
 * child through a public final field, so no further id lookups are needed. A layout that lacks a
 * required id, or whose root is not a ConstraintLayout, fails inside bind and not later when a
 * field is used.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class RightMenuCompetitionViewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, the same object bind received; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToFavoriteText;

  @NonNull
  public final RadioButton btnFiltroPista;

  @NonNull
  public final RadioButton btnFiltroPlaya;

  /**
   * Typed only as View, so only base View methods are available on this and the other three
   * separator fields without a cast.
   */
  @NonNull
  public final View lineaSepCategoria;

  @NonNull
  public final View lineaSepCompeticion;

  @NonNull
  public final View lineaSepTipo;

  @NonNull
  public final View lineaSepTorneo;

  @NonNull
  public final CheckBox navRightCheck;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library; btnFiltroPista and
   * btnFiltroPlaya are still looked up from rootView on their own, not through this group.
   */
  @NonNull
  public final SegmentedGroup segFiltroTipo;

  @NonNull
  public final Spinner spinnerCategoria;

  @NonNull
  public final Spinner spinnerCompeticion;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final Spinner spinnerTorneo;

  @NonNull
  public final AppCompatButton verButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private RightMenuCompetitionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToFavoriteText, @NonNull RadioButton btnFiltroPista,
      @NonNull RadioButton btnFiltroPlaya, @NonNull View lineaSepCategoria,
      @NonNull View lineaSepCompeticion, @NonNull View lineaSepTipo, @NonNull View lineaSepTorneo,
      @NonNull CheckBox navRightCheck, @NonNull SegmentedGroup segFiltroTipo,
      @NonNull Spinner spinnerCategoria, @NonNull Spinner spinnerCompeticion,
      @NonNull Spinner spinnerTipo, @NonNull Spinner spinnerTorneo,
      @NonNull AppCompatButton verButton) {
    this.rootView = rootView;
    this.addToFavoriteText = addToFavoriteText;
    this.btnFiltroPista = btnFiltroPista;
    this.btnFiltroPlaya = btnFiltroPlaya;
    this.lineaSepCategoria = lineaSepCategoria;
    this.lineaSepCompeticion = lineaSepCompeticion;
    this.lineaSepTipo = lineaSepTipo;
    this.lineaSepTorneo = lineaSepTorneo;
    this.navRightCheck = navRightCheck;
    this.segFiltroTipo = segFiltroTipo;
    this.spinnerCategoria = spinnerCategoria;
    this.spinnerCompeticion = spinnerCompeticion;
    this.spinnerTipo = spinnerTipo;
    this.spinnerTorneo = spinnerTorneo;
    this.verButton = verButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RightMenuCompetitionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightMenuCompetitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root.
    // attachToRoot is always false, so the returned view is the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.right_menu_competition_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException when a found
   * view or the root has the wrong type.
   */
  @NonNull
  public static RightMenuCompetitionViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order below and stop at the first failure, so id always holds the id
    // that was tried last. If both add_to_favorite_text and ver_button are absent, only
    // add_to_favorite_text is reported.
    missingId: {
      id = R.id.add_to_favorite_text;
      // findChildViewById searches the views under rootView and returns its result cast to the
      // declared local type, so a view with this id but a different class throws
      // ClassCastException here.
      TextView addToFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteText == null) {
        break missingId;
      }

      id = R.id.btnFiltroPista;
      RadioButton btnFiltroPista = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltroPista == null) {
        break missingId;
      }

      id = R.id.btnFiltroPlaya;
      RadioButton btnFiltroPlaya = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltroPlaya == null) {
        break missingId;
      }

      id = R.id.lineaSepCategoria;
      View lineaSepCategoria = ViewBindings.findChildViewById(rootView, id);
      if (lineaSepCategoria == null) {
        break missingId;
      }

      id = R.id.lineaSepCompeticion;
      View lineaSepCompeticion = ViewBindings.findChildViewById(rootView, id);
      if (lineaSepCompeticion == null) {
        break missingId;
      }

      id = R.id.lineaSepTipo;
      View lineaSepTipo = ViewBindings.findChildViewById(rootView, id);
      if (lineaSepTipo == null) {
        break missingId;
      }

      id = R.id.lineaSepTorneo;
      View lineaSepTorneo = ViewBindings.findChildViewById(rootView, id);
      if (lineaSepTorneo == null) {
        break missingId;
      }

      id = R.id.navRightCheck;
      CheckBox navRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (navRightCheck == null) {
        break missingId;
      }

      id = R.id.segFiltroTipo;
      // Same generic lookup; the view found under segFiltroTipo must really be a SegmentedGroup,
      // or the assignment throws.
      SegmentedGroup segFiltroTipo = ViewBindings.findChildViewById(rootView, id);
      if (segFiltroTipo == null) {
        break missingId;
      }

      id = R.id.spinnerCategoria;
      Spinner spinnerCategoria = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoria == null) {
        break missingId;
      }

      id = R.id.spinnerCompeticion;
      Spinner spinnerCompeticion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompeticion == null) {
        break missingId;
      }

      id = R.id.spinnerTipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.spinnerTorneo;
      Spinner spinnerTorneo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTorneo == null) {
        break missingId;
      }

      id = R.id.ver_button;
      AppCompatButton verButton = ViewBindings.findChildViewById(rootView, id);
      if (verButton == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed. The root is cast last, so a root of
      // another type passes every lookup and then throws ClassCastException instead of the
      // missing-view message.
      return new RightMenuCompetitionViewBinding((ConstraintLayout) rootView, addToFavoriteText,
          btnFiltroPista, btnFiltroPlaya, lineaSepCategoria, lineaSepCompeticion, lineaSepTipo,
          lineaSepTorneo, navRightCheck, segFiltroTipo, spinnerCategoria, spinnerCompeticion,
          spinnerTipo, spinnerTorneo, verButton);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built: the exception is thrown before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
