/*
 * Binds the payment_method_layout row: a LinearLayout root holding an image and a text view,
 * reached through typed final fields. inflate builds the row and passes its root to bind, which
 * finds both children by id or throws, naming the missing id. MarkerDetailPageBinding uses bind on
 * each of its three included payment rows.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class PaymentMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentImg;

  @NonNull
  public final TextView paymentText;

  /**
   * Same object as rootView, because bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout paymentXml;

  private PaymentMethodLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentImg,
      @NonNull TextView paymentText, @NonNull LinearLayout paymentXml) {
    this.rootView = rootView;
    this.paymentImg = paymentImg;
    this.paymentText = paymentText;
    this.paymentXml = paymentXml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, and id still names the child that was not found.
    missingId: {
      id = R.id.payment_img;
      ImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // If the row's root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout paymentXml = (LinearLayout) rootView;

      return new PaymentMethodLayoutBinding((LinearLayout) rootView, paymentImg, paymentText,
          paymentXml);
    }
    // The message carries the full resource name, for example ending in ":id/payment_text" if the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
