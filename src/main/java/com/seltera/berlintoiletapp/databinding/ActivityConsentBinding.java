/*
 * Binds the activity_consent layout, whose root is a ScrollView, to typed fields: a title, the
 * consent text with its own nested scroll view, an action text, and accept and reject buttons
 * under a constraint layout. inflate creates the view tree and passes it to bind. bind checks all
 * seven child ids in a fixed order and throws a NullPointerException on the first one that is
 * absent. The finished binding only holds references and adds no listeners or behaviour of its
 * own.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ActivityConsentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child found by id, and it is reached only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button consentAcceptButton;

  @NonNull
  public final TextView consentActionText;

  @NonNull
  public final Button consentRejectButton;

  @NonNull
  public final ConstraintLayout consentRootLayout;

  @NonNull
  public final TextView consentText;

  /**
   * It is found by searching below the root, so this scroll container lies inside the outer
   * ScrollView.
   */
  @NonNull
  public final NestedScrollView consentTextScrollView;

  @NonNull
  public final TextView consentTitle;

  private ActivityConsentBinding(@NonNull ScrollView rootView,
      @NonNull Button consentAcceptButton, @NonNull TextView consentActionText,
      @NonNull Button consentRejectButton, @NonNull ConstraintLayout consentRootLayout,
      @NonNull TextView consentText, @NonNull NestedScrollView consentTextScrollView,
      @NonNull TextView consentTitle) {
    this.rootView = rootView;
    this.consentAcceptButton = consentAcceptButton;
    this.consentActionText = consentActionText;
    this.consentRejectButton = consentRejectButton;
    this.consentRootLayout = consentRootLayout;
    this.consentText = consentText;
    this.consentTextScrollView = consentTextScrollView;
    this.consentTitle = consentTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both consentAcceptButton and consentTitle were missing, the
    // message would name only consentAcceptButton, because the first break ends the search.
    missingId: {
      id = R.id.consentAcceptButton;
      Button consentAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (consentAcceptButton == null) {
        break missingId;
      }

      id = R.id.consentActionText;
      TextView consentActionText = ViewBindings.findChildViewById(rootView, id);
      if (consentActionText == null) {
        break missingId;
      }

      id = R.id.consentRejectButton;
      Button consentRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (consentRejectButton == null) {
        break missingId;
      }

      id = R.id.consentRootLayout;
      ConstraintLayout consentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentRootLayout == null) {
        break missingId;
      }

      id = R.id.consentText;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.consentTextScrollView;
      NestedScrollView consentTextScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consentTextScrollView == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView. Any other root type throws
      // ClassCastException here, after every child has already been found.
      return new ActivityConsentBinding((ScrollView) rootView, consentAcceptButton,
          consentActionText, consentRejectButton, consentRootLayout, consentText,
          consentTextScrollView, consentTitle);
    }
    // This point is reached only through a break, so id holds the single lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
