/*
 * Binds the number_selector_dialog layout: a cancel TextView, a description TextView, a card and a
 * RecyclerView under a ConstraintLayout root. The root can be inflated without a parent, as the
 * one-argument overload does, and then handed to whatever shows it. bind checks the four children
 * in order and returns the binding, or throws naming the first one missing.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class NumberSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView even though its id is cancel_button, so callers set a click listener on
   * a text view rather than on a Button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CardView firstSetCard;

  /**
   * Only the view is held; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView numbersRecycler;

  private NumberSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView descriptionText,
      @NonNull CardView firstSetCard, @NonNull RecyclerView numbersRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.firstSetCard = firstSetCard;
    this.numbersRecycler = numbersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params; attachment is explicit below.
    View root = inflater.inflate(R.layout.number_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ids here use underscores, such as cancel_button and numbers_recycler, and the lookups follow
    // field order. The first missing view ends the block with id naming it.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.first_set_card;
      CardView firstSetCard = ViewBindings.findChildViewById(rootView, id);
      if (firstSetCard == null) {
        break missingId;
      }

      id = R.id.numbers_recycler;
      RecyclerView numbersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (numbersRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the dialog layout's top view is not a ConstraintLayout.
      return new NumberSelectorDialogBinding((ConstraintLayout) rootView, cancelButton,
          descriptionText, firstSetCard, numbersRecycler);
    }
    // Runs only after a break and reports the resource name of the single view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
