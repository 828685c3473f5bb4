/*
 * Binds the views of the activity_main layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the view tree and end in
 * bind. A caller that already has an inflated root can call bind directly. bind looks up each
 * required child by id in a fixed order and wraps the user location accessibility child in its own
 * nested binding. The first missing child aborts with a NullPointerException that names its id.
 * The private constructor sets every field once, so the object only mirrors the view tree and
 * holds no other state.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetParent;

  @NonNull
  public final ImageButton helpButton;

  /**
   * Same object as the root that getRoot returns, not a separate child: bind fills it by casting
   * the root view instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mapConstraintLayout;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final NestedScrollView placesNestedScrollView;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final CardView topBar;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageButton userLocationButton;

  /**
   * Holds a nested binding for the included accessibility layout rather than a View, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final AccessibilityUserLocationBinding userLocationButtonAccessibility;

  /**
   * Private, so instances come only from bind, which passes a view it has actually found for each
   * argument.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetParent, @NonNull ImageButton helpButton,
      @NonNull ConstraintLayout mapConstraintLayout, @NonNull FrameLayout mapFragmentContainer,
      @NonNull ImageButton menuButton, @NonNull NestedScrollView placesNestedScrollView,
      @NonNull RecyclerView placesRecyclerView, @NonNull CardView topBar,
      @NonNull Guideline topGuideline, @NonNull ImageButton userLocationButton,
      @NonNull AccessibilityUserLocationBinding userLocationButtonAccessibility) {
    this.rootView = rootView;
    this.bottomSheetParent = bottomSheetParent;
    this.helpButton = helpButton;
    this.mapConstraintLayout = mapConstraintLayout;
    this.mapFragmentContainer = mapFragmentContainer;
    this.menuButton = menuButton;
    this.placesNestedScrollView = placesNestedScrollView;
    this.placesRecyclerView = placesRecyclerView;
    this.topBar = topBar;
    this.topGuideline = topGuideline;
    this.userLocationButton = userLocationButton;
    this.userLocationButtonAccessibility = userLocationButtonAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are resolved
    // against it. Attaching is done separately below, so when attachToParent is true a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the lines after it run only after a
    // break.
    missingId: {
      id = R.id.bottomSheetParent;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself. That is why the root is never looked up this way.
      CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The root itself is this layout, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, before the later ids are checked.
      ConstraintLayout mapConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.mapFragmentContainer;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.placesNestedScrollView;
      NestedScrollView placesNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (placesNestedScrollView == null) {
        break missingId;
      }

      id = R.id.placesRecyclerView;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      CardView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.userLocationButton;
      ImageButton userLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (userLocationButton == null) {
        break missingId;
      }

      id = R.id.userLocationButtonAccessibility;
      View userLocationButtonAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (userLocationButtonAccessibility == null) {
        break missingId;
      }
      // The accessibility child is found as a plain View and then bound as its own layout. Only
      // the nested binding is kept, not the View.
      AccessibilityUserLocationBinding binding_userLocationButtonAccessibility = AccessibilityUserLocationBinding.bind(userLocationButtonAccessibility);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomSheetParent, helpButton,
          mapConstraintLayout, mapFragmentContainer, menuButton, placesNestedScrollView,
          placesRecyclerView, topBar, topGuideline, userLocationButton,
          binding_userLocationButtonAccessibility);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a missing
    // help button gives a message ending in id/helpButton.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in the lookup order above is named, because
    // the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
