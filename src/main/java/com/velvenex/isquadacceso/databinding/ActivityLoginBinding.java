/*
 * Binds the login layout's views to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up the one required child by id and throws if it is absent.
 * getRoot returns the same root that bind cast to ConstraintLayout.
 */
package com.velvenex.isquadacceso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadacceso.R;
import com.velvenex.isquadstyling.modules.login.LoginIsquadView;

/**
 * Binding for R.layout.activity_login, whose only required child is the login view.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginIsquadView loginView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginIsquadView loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added by hand only when asked. So passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. At that point
    // id still holds the id that was not found.
    missingId: {
      id = R.id.loginView;
      LoginIsquadView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/loginView, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
