/*
 * Binds the login_view_simple layout: two EditText inputs, several labels, two cards, an image and
 * four Guideline views, all under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind finds every one of the sixteen children by id in declaration order and passes them to the
 * private constructor. If any is absent, bind throws naming the first missing id, so a layout edit
 * that drops or renames a view breaks here at runtime.
 */
package com.velvenex.isquadstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadstyling.R;

public final class LoginViewSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its id keep the spelling buttonTexView, and registerTexView does the same. Both
   * names must match the layout ids exactly, or bind fails.
   */
  @NonNull
  public final TextView buttonTexView;

  /**
   * Guideline views take part in ConstraintLayout positioning only, yet they still have ids and
   * are required here. Removing one from the layout makes bind throw even though nothing visible
   * changes.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final CardView loginCardView;

  /**
   * Holds the typed password. Callers read its text through this reference; the binding stores
   * only the view, never the value.
   */
  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextView registerTexView;

  @NonNull
  public final TextView registerTitleTextView;

  @NonNull
  public final CardView registroCardView;

  @NonNull
  public final TextView rememberTextView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * The username input. The id is usuarioEditText, not userTextView, which is the separate label
   * field just above.
   */
  @NonNull
  public final EditText usuarioEditText;

  /**
   * The argument order must match the order in the return statement of bind. Several arguments
   * share a type, such as ten TextView or EditText arguments and four Guideline arguments, so a
   * swap still compiles but binds the wrong views.
   */
  private LoginViewSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTexView, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25, @NonNull Guideline guideline5,
      @NonNull CardView loginCardView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordTextView, @NonNull TextView registerTexView,
      @NonNull TextView registerTitleTextView, @NonNull CardView registroCardView,
      @NonNull TextView rememberTextView, @NonNull ImageView titleImageView,
      @NonNull TextView titleTextView, @NonNull TextView userTextView,
      @NonNull EditText usuarioEditText) {
    this.rootView = rootView;
    this.buttonTexView = buttonTexView;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline5 = guideline5;
    this.loginCardView = loginCardView;
    this.passwordEditText = passwordEditText;
    this.passwordTextView = passwordTextView;
    this.registerTexView = registerTexView;
    this.registerTitleTextView = registerTitleTextView;
    this.registroCardView = registroCardView;
    this.rememberTextView = rememberTextView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.userTextView = userTextView;
    this.usuarioEditText = usuarioEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When a parent is given, it still shapes the
    // layout params, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.login_view_simple, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups follow, each setting id first. With guideline24 and usuarioEditText both
    // missing, the search stops at guideline24 and reports only that id.
    missingId: {
      id = R.id.buttonTexView;
      TextView buttonTexView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTexView == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      // guideline5 is checked after guideline25 because this follows field order, not numeric
      // order. That matters only for which missing id gets reported first.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.loginCardView;
      CardView loginCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginCardView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.registerTexView;
      TextView registerTexView = ViewBindings.findChildViewById(rootView, id);
      if (registerTexView == null) {
        break missingId;
      }

      id = R.id.registerTitleTextView;
      TextView registerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleTextView == null) {
        break missingId;
      }

      id = R.id.registroCardView;
      CardView registroCardView = ViewBindings.findChildViewById(rootView, id);
      if (registroCardView == null) {
        break missingId;
      }

      id = R.id.rememberTextView;
      TextView rememberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rememberTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.usuarioEditText;
      EditText usuarioEditText = ViewBindings.findChildViewById(rootView, id);
      if (usuarioEditText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast requires the layout's top
      // view to be a ConstraintLayout.
      return new LoginViewSimpleBinding((ConstraintLayout) rootView, buttonTexView, guideline23,
          guideline24, guideline25, guideline5, loginCardView, passwordEditText, passwordTextView,
          registerTexView, registerTitleTextView, registroCardView, rememberTextView, titleImageView,
          titleTextView, userTextView, usuarioEditText);
    }
    // Converts the id held at the break into its resource name for the message; only one missing
    // view is ever named per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
