/*
 * Gives typed access to the views of the accessibility_user_location layout, whose root is a
 * CardView. inflate builds the layout and hands the root to bind. bind looks up each required
 * child by id in turn and either returns a binding that holds all of them or throws, naming the
 * first id it did not find.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class AccessibilityUserLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final CardView listView;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final TextView userLocationButtonAccessibilityTitle;

  @NonNull
  public final ImageView userLocationIconAccessibility;

  private AccessibilityUserLocationBinding(@NonNull CardView rootView, @NonNull CardView listView,
      @NonNull RelativeLayout relativeView,
      @NonNull TextView userLocationButtonAccessibilityTitle,
      @NonNull ImageView userLocationIconAccessibility) {
    this.rootView = rootView;
    this.listView = listView;
    this.relativeView = relativeView;
    this.userLocationButtonAccessibilityTitle = userLocationButtonAccessibilityTitle;
    this.userLocationIconAccessibility = userLocationIconAccessibility;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityUserLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilityUserLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching is done by addView afterwards. So parent
    // must be non-null whenever attachToParent is true, while the one-argument inflate passes a
    // null parent with false.
    View root = inflater.inflate(R.layout.accessibility_user_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityUserLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // so the code after the block can report exactly that one.
    missingId: {
      CardView listView = (CardView) rootView;

      id = R.id.relativeView;
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.userLocationButtonAccessibilityTitle;
      TextView userLocationButtonAccessibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLocationButtonAccessibilityTitle == null) {
        break missingId;
      }

      id = R.id.userLocationIconAccessibility;
      ImageView userLocationIconAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (userLocationIconAccessibility == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for listView, so both fields
      // point to the same card.
      return new AccessibilityUserLocationBinding((CardView) rootView, listView, relativeView,
          userLocationButtonAccessibilityTitle, userLocationIconAccessibility);
    }
    // Turns the numeric id into its full resource name. For example, a missing title puts the name
    // of userLocationButtonAccessibilityTitle into the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
