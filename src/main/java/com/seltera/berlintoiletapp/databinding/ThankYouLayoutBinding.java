/*
 * Binds the thank_you_layout screen, whose root is a ScrollView, to typed final fields for its
 * background, wall logo, title, text and close control. inflate builds the tree and passes the
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing, throwing with its resource name. getRoot returns the ScrollView for use as a content
 * view or for adding to a parent.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ThankYouLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ConstraintLayout whatever its name says, since the view with this id is assigned to
   * that type in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView thankYouPageBackground;

  /**
   * An ImageView, not a Button, so any close action depends on a click listener set on it by the
   * caller.
   */
  @NonNull
  public final ImageView thankYouPageCloseButton;

  @NonNull
  public final TextView thankYouPageText;

  @NonNull
  public final TextView thankYouPageTitle;

  @NonNull
  public final ImageView thankYouPageWallLogo;

  private ThankYouLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView thankYouPageBackground,
      @NonNull ImageView thankYouPageCloseButton, @NonNull TextView thankYouPageText,
      @NonNull TextView thankYouPageTitle, @NonNull ImageView thankYouPageWallLogo) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.thankYouPageBackground = thankYouPageBackground;
    this.thankYouPageCloseButton = thankYouPageCloseButton;
    this.thankYouPageText = thankYouPageText;
    this.thankYouPageTitle = thankYouPageTitle;
    this.thankYouPageWallLogo = thankYouPageWallLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root comes back; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thank_you_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.linearLayout;
      // The lookup's generic type is taken from this assignment; a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.thankYouPageBackground;
      ImageView thankYouPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageBackground == null) {
        break missingId;
      }

      id = R.id.thankYouPageCloseButton;
      ImageView thankYouPageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageCloseButton == null) {
        break missingId;
      }

      id = R.id.thankYouPageText;
      TextView thankYouPageText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageText == null) {
        break missingId;
      }

      id = R.id.thankYouPageTitle;
      TextView thankYouPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageTitle == null) {
        break missingId;
      }

      id = R.id.thankYouPageWallLogo;
      ImageView thankYouPageWallLogo = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPageWallLogo == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all six children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ThankYouLayoutBinding((ScrollView) rootView, linearLayout, thankYouPageBackground,
          thankYouPageCloseButton, thankYouPageText, thankYouPageTitle, thankYouPageWallLogo);
    }
    // getResourceName gives "package:type/entry", so a missing title ends the message with
    // ":id/thankYouPageTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
