/*
 * Gives typed access to the views of the marker_detail_page layout, so callers never look views up
 * by id themselves. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id, wraps the distance/duration row and
 * three payment-method rows in their own binding classes, and throws if any id is absent. Once an
 * instance exists, every public field is non-null and final, and getRoot returns the same
 * ConstraintLayout that markerPage holds.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class MarkerDetailPageBinding implements ViewBinding {
  /**
   * The inflated layout root; bind stores this same object in markerPage as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutToiletButton;

  @NonNull
  public final ImageView aboutToiletButtonLogo;

  @NonNull
  public final LinearLayout aboutToiletButtonWrapperDetailView;

  @NonNull
  public final LinearLayout buttonWrapperView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final Button directionsButton;

  /**
   * A nested binding rather than a View, so the row's own views are reached through its fields,
   * not through this class.
   */
  @NonNull
  public final DistanceDurationLayoutBinding distanceAndDurationLayout;

  @NonNull
  public final Button feedbackButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so markerPage == getRoot().
   */
  @NonNull
  public final ConstraintLayout markerPage;

  @NonNull
  public final Button payButton;

  /**
   * paymentApp, paymentCoins and paymentNFC are three separate included copies of the
   * payment-method layout, each bound on its own with its own paymentImg and paymentText.
   */
  @NonNull
  public final PaymentMethodLayoutBinding paymentApp;

  @NonNull
  public final PaymentMethodLayoutBinding paymentCoins;

  @NonNull
  public final LinearLayout paymentMethodsWrapper;

  @NonNull
  public final PaymentMethodLayoutBinding paymentNFC;

  @NonNull
  public final ImageView toiletAccessibilityLogo;

  @NonNull
  public final TextView toiletAddress;

  @NonNull
  public final ImageView toiletChangingTableIcon;

  @NonNull
  public final LinearLayout toiletDetailLayout;

  @NonNull
  public final NestedScrollView toiletDetailPageScrollView;

  @NonNull
  public final RelativeLayout toiletDetailPageWrapper;

  @NonNull
  public final ImageView toiletLogo;

  @NonNull
  public final TextView toiletOperationStatus;

  @NonNull
  public final TextView toiletPrice;

  @NonNull
  public final TextView toiletTitle;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private, so bind is the only way to get an instance, and the non-null promise on every field
   * rests on bind's checks.
   */
  private MarkerDetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutToiletButton, @NonNull ImageView aboutToiletButtonLogo,
      @NonNull LinearLayout aboutToiletButtonWrapperDetailView,
      @NonNull LinearLayout buttonWrapperView, @NonNull Button closeButton,
      @NonNull LinearLayout contentWrapper, @NonNull Button directionsButton,
      @NonNull DistanceDurationLayoutBinding distanceAndDurationLayout,
      @NonNull Button feedbackButton, @NonNull ConstraintLayout markerPage,
      @NonNull Button payButton, @NonNull PaymentMethodLayoutBinding paymentApp,
      @NonNull PaymentMethodLayoutBinding paymentCoins, @NonNull LinearLayout paymentMethodsWrapper,
      @NonNull PaymentMethodLayoutBinding paymentNFC, @NonNull ImageView toiletAccessibilityLogo,
      @NonNull TextView toiletAddress, @NonNull ImageView toiletChangingTableIcon,
      @NonNull LinearLayout toiletDetailLayout, @NonNull NestedScrollView toiletDetailPageScrollView,
      @NonNull RelativeLayout toiletDetailPageWrapper, @NonNull ImageView toiletLogo,
      @NonNull TextView toiletOperationStatus, @NonNull TextView toiletPrice,
      @NonNull TextView toiletTitle, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.aboutToiletButton = aboutToiletButton;
    this.aboutToiletButtonLogo = aboutToiletButtonLogo;
    this.aboutToiletButtonWrapperDetailView = aboutToiletButtonWrapperDetailView;
    this.buttonWrapperView = buttonWrapperView;
    this.closeButton = closeButton;
    this.contentWrapper = contentWrapper;
    this.directionsButton = directionsButton;
    this.distanceAndDurationLayout = distanceAndDurationLayout;
    this.feedbackButton = feedbackButton;
    this.markerPage = markerPage;
    this.payButton = payButton;
    this.paymentApp = paymentApp;
    this.paymentCoins = paymentCoins;
    this.paymentMethodsWrapper = paymentMethodsWrapper;
    this.paymentNFC = paymentNFC;
    this.toiletAccessibilityLogo = toiletAccessibilityLogo;
    this.toiletAddress = toiletAddress;
    this.toiletChangingTableIcon = toiletChangingTableIcon;
    this.toiletDetailLayout = toiletDetailLayout;
    this.toiletDetailPageScrollView = toiletDetailPageScrollView;
    this.toiletDetailPageWrapper = toiletDetailPageWrapper;
    this.toiletLogo = toiletLogo;
    this.toiletOperationStatus = toiletOperationStatus;
    this.toiletPrice = toiletPrice;
    this.toiletTitle = toiletTitle;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached and gets no layout params from a parent, so
    // the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater returns the layout root
    // (attach true would return the parent). Passing the parent still lets layout params be built
    // for it.
    View root = inflater.inflate(R.layout.marker_detail_page, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerDetailPageBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and only a full pass
    // reaches the return. Only the first missing id, in lookup order, is reported.
    missingId: {
      id = R.id.aboutToiletButton;
      // The generic lookup takes its type from the assignment, so a view with this id but of
      // another class throws ClassCastException here, not the missing-view error.
      TextView aboutToiletButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButton == null) {
        break missingId;
      }

      id = R.id.aboutToiletButtonLogo;
      ImageView aboutToiletButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButtonLogo == null) {
        break missingId;
      }

      id = R.id.aboutToiletButtonWrapperDetailView;
      LinearLayout aboutToiletButtonWrapperDetailView = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButtonWrapperDetailView == null) {
        break missingId;
      }

      id = R.id.buttonWrapperView;
      LinearLayout buttonWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapperView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.directionsButton;
      Button directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.distanceAndDurationLayout;
      // Fetched as a plain View because it is handed to the nested binding, whose bind checks its
      // own children and can throw its own missing-view error.
      View distanceAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceAndDurationLayout == null) {
        break missingId;
      }
      DistanceDurationLayoutBinding binding_distanceAndDurationLayout = DistanceDurationLayoutBinding.bind(distanceAndDurationLayout);

      id = R.id.feedbackButton;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // The root is cast, not searched for; if the layout root is not a ConstraintLayout this
      // throws ClassCastException.
      ConstraintLayout markerPage = (ConstraintLayout) rootView;

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentApp;
      View paymentApp = ViewBindings.findChildViewById(rootView, id);
      if (paymentApp == null) {
        break missingId;
      }
      // The three payment rows share PaymentMethodLayoutBinding but are bound one by one, so a
      // missing child in any of them fails the whole bind.
      PaymentMethodLayoutBinding binding_paymentApp = PaymentMethodLayoutBinding.bind(paymentApp);

      id = R.id.paymentCoins;
      View paymentCoins = ViewBindings.findChildViewById(rootView, id);
      if (paymentCoins == null) {
        break missingId;
      }
      PaymentMethodLayoutBinding binding_paymentCoins = PaymentMethodLayoutBinding.bind(paymentCoins);

      id = R.id.paymentMethodsWrapper;
      LinearLayout paymentMethodsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsWrapper == null) {
        break missingId;
      }

      id = R.id.paymentNFC;
      View paymentNFC = ViewBindings.findChildViewById(rootView, id);
      if (paymentNFC == null) {
        break missingId;
      }
      PaymentMethodLayoutBinding binding_paymentNFC = PaymentMethodLayoutBinding.bind(paymentNFC);

      id = R.id.toiletAccessibilityLogo;
      ImageView toiletAccessibilityLogo = ViewBindings.findChildViewById(rootView, id);
      if (toiletAccessibilityLogo == null) {
        break missingId;
      }

      id = R.id.toiletAddress;
      TextView toiletAddress = ViewBindings.findChildViewById(rootView, id);
      if (toiletAddress == null) {
        break missingId;
      }

      id = R.id.toiletChangingTableIcon;
      ImageView toiletChangingTableIcon = ViewBindings.findChildViewById(rootView, id);
      if (toiletChangingTableIcon == null) {
        break missingId;
      }

      id = R.id.toiletDetailLayout;
      LinearLayout toiletDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (toiletDetailLayout == null) {
        break missingId;
      }

      id = R.id.toiletDetailPageScrollView;
      NestedScrollView toiletDetailPageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (toiletDetailPageScrollView == null) {
        break missingId;
      }

      id = R.id.toiletDetailPageWrapper;
      RelativeLayout toiletDetailPageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toiletDetailPageWrapper == null) {
        break missingId;
      }

      id = R.id.toiletLogo;
      ImageView toiletLogo = ViewBindings.findChildViewById(rootView, id);
      if (toiletLogo == null) {
        break missingId;
      }

      id = R.id.toiletOperationStatus;
      TextView toiletOperationStatus = ViewBindings.findChildViewById(rootView, id);
      if (toiletOperationStatus == null) {
        break missingId;
      }

      id = R.id.toiletPrice;
      TextView toiletPrice = ViewBindings.findChildViewById(rootView, id);
      if (toiletPrice == null) {
        break missingId;
      }

      id = R.id.toiletTitle;
      TextView toiletTitle = ViewBindings.findChildViewById(rootView, id);
      if (toiletTitle == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Every local here passed its null check, which makes the non-null fields hold true.
      return new MarkerDetailPageBinding((ConstraintLayout) rootView, aboutToiletButton,
          aboutToiletButtonLogo, aboutToiletButtonWrapperDetailView, buttonWrapperView, closeButton,
          contentWrapper, directionsButton, binding_distanceAndDurationLayout, feedbackButton,
          markerPage, payButton, binding_paymentApp, binding_paymentCoins, paymentMethodsWrapper,
          binding_paymentNFC, toiletAccessibilityLogo, toiletAddress, toiletChangingTableIcon,
          toiletDetailLayout, toiletDetailPageScrollView, toiletDetailPageWrapper, toiletLogo,
          toiletOperationStatus, toiletPrice, toiletTitle, wrapper);
    }
    // getResourceName turns the numeric id into "package:type/entry" form, so a missing close
    // button yields a message ending in ":id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
