/*
 * Binds the views of the card_widget_layout layout, under a NestedScrollView root, to typed final
 * fields. One of these fields is a button view from an external library. Inflating goes through
 * inflate, which builds the tree and calls bind. bind looks up nine children by id in a fixed
 * order and builds the binding only if all are found. A missing child stops binding with a
 * NullPointerException naming its id. No other state is kept, so the binding stays valid only as
 * long as that view tree does.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;
import com.paypal.android.paymentbuttons.PayPalButton;

public final class CardWidgetLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to NestedScrollView, so its type must
   * match.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closePaymentButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout infoWrapper;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView paymentLayoutBottomDescription;

  @NonNull
  public final TextView paymentLayoutBottomPrice;

  @NonNull
  public final TextView paymentLayoutBottomTitle;

  @NonNull
  public final ProgressBar progressBarPayment;

  /**
   * Comes from an external library class. The lookup only succeeds if the view under this id is an
   * instance of it.
   */
  @NonNull
  public final PayPalButton sendPaymentButton;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private CardWidgetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closePaymentButton, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout infoWrapper, @NonNull ConstraintLayout linearLayout3,
      @NonNull TextView paymentLayoutBottomDescription,
      @NonNull TextView paymentLayoutBottomPrice, @NonNull TextView paymentLayoutBottomTitle,
      @NonNull ProgressBar progressBarPayment, @NonNull PayPalButton sendPaymentButton) {
    this.rootView = rootView;
    this.closePaymentButton = closePaymentButton;
    this.frameLayout = frameLayout;
    this.infoWrapper = infoWrapper;
    this.linearLayout3 = linearLayout3;
    this.paymentLayoutBottomDescription = paymentLayoutBottomDescription;
    this.paymentLayoutBottomPrice = paymentLayoutBottomPrice;
    this.paymentLayoutBottomTitle = paymentLayoutBottomTitle;
    this.progressBarPayment = progressBarPayment;
    this.sendPaymentButton = sendPaymentButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is done below, and
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.card_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Returning inside the block skips the throw below; only a break reaches it.
    missingId: {
      id = R.id.closePaymentButton;
      // findChildViewById is generic, so the result is cast at this assignment. A view of another
      // class under this id throws ClassCastException instead of returning null.
      ImageView closePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (closePaymentButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.infoWrapper;
      LinearLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.paymentLayoutBottomDescription;
      TextView paymentLayoutBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayoutBottomDescription == null) {
        break missingId;
      }

      id = R.id.paymentLayoutBottomPrice;
      TextView paymentLayoutBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayoutBottomPrice == null) {
        break missingId;
      }

      id = R.id.paymentLayoutBottomTitle;
      TextView paymentLayoutBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayoutBottomTitle == null) {
        break missingId;
      }

      id = R.id.progressBarPayment;
      ProgressBar progressBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.sendPaymentButton;
      PayPalButton sendPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPaymentButton == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a NestedScrollView throws
      // ClassCastException at this point.
      return new CardWidgetLayoutBinding((NestedScrollView) rootView, closePaymentButton,
          frameLayout, infoWrapper, linearLayout3, paymentLayoutBottomDescription,
          paymentLayoutBottomPrice, paymentLayoutBottomTitle, progressBarPayment, sendPaymentButton);
    }
    // Maps the numeric id to a package:type/entry name for the message. For example, a missing
    // progress bar gives id/progressBarPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
