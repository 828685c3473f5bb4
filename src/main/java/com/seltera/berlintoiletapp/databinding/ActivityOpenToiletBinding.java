/*
 * Binds the views of the activity_open_toilet layout, whose root is a ScrollView, to typed final
 * fields. The inflate overloads create the view tree from the layout and hand its root to bind.
 * Callers that already hold that root call bind directly. bind resolves eleven child views by id
 * in a fixed order and builds the binding only when every one of them is present. Otherwise it
 * throws, naming the first id it could not find. The object keeps nothing but these references.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ActivityOpenToiletBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so only TextView members are available on it without a further cast.
   */
  @NonNull
  public final TextView aboutToiletButton;

  @NonNull
  public final ImageView aboutToiletButtonLogo;

  @NonNull
  public final LinearLayout aboutToiletButtonWrapperOpenToiletView;

  @NonNull
  public final ImageView closeOpenToiletButton;

  /**
   * A descendant found by id, not the root. The root is the ScrollView held in rootView.
   */
  @NonNull
  public final ConstraintLayout feedBackRootLayout;

  @NonNull
  public final ImageView openToiletImage;

  @NonNull
  public final TextView openToiletMessageLabel;

  @NonNull
  public final Button openToiletScreenFeedbackButton;

  @NonNull
  public final TextView openToiletTitle;

  @NonNull
  public final ProgressBar progressBarOpenToilet;

  @NonNull
  public final TextView searchingForToiletsLabel;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view.
   */
  private ActivityOpenToiletBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutToiletButton, @NonNull ImageView aboutToiletButtonLogo,
      @NonNull LinearLayout aboutToiletButtonWrapperOpenToiletView,
      @NonNull ImageView closeOpenToiletButton, @NonNull ConstraintLayout feedBackRootLayout,
      @NonNull ImageView openToiletImage, @NonNull TextView openToiletMessageLabel,
      @NonNull Button openToiletScreenFeedbackButton, @NonNull TextView openToiletTitle,
      @NonNull ProgressBar progressBarOpenToilet, @NonNull TextView searchingForToiletsLabel) {
    this.rootView = rootView;
    this.aboutToiletButton = aboutToiletButton;
    this.aboutToiletButtonLogo = aboutToiletButtonLogo;
    this.aboutToiletButtonWrapperOpenToiletView = aboutToiletButtonWrapperOpenToiletView;
    this.closeOpenToiletButton = closeOpenToiletButton;
    this.feedBackRootLayout = feedBackRootLayout;
    this.openToiletImage = openToiletImage;
    this.openToiletMessageLabel = openToiletMessageLabel;
    this.openToiletScreenFeedbackButton = openToiletScreenFeedbackButton;
    this.openToiletTitle = openToiletTitle;
    this.progressBarOpenToilet = progressBarOpenToilet;
    this.searchingForToiletsLabel = searchingForToiletsLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenToiletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenToiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens by hand below. A true
    // flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_toilet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the lookups see the same tree whether or not it was added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenToiletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the code after it runs only on a break.
    missingId: {
      id = R.id.aboutToiletButton;
      // findChildViewById searches below rootView, not rootView itself. If rootView is not a
      // ViewGroup, every lookup returns null, so binding fails at this first id.
      TextView aboutToiletButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButton == null) {
        break missingId;
      }

      id = R.id.aboutToiletButtonLogo;
      ImageView aboutToiletButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButtonLogo == null) {
        break missingId;
      }

      id = R.id.aboutToiletButtonWrapperOpenToiletView;
      LinearLayout aboutToiletButtonWrapperOpenToiletView = ViewBindings.findChildViewById(rootView, id);
      if (aboutToiletButtonWrapperOpenToiletView == null) {
        break missingId;
      }

      id = R.id.closeOpenToiletButton;
      ImageView closeOpenToiletButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenToiletButton == null) {
        break missingId;
      }

      id = R.id.feedBackRootLayout;
      ConstraintLayout feedBackRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackRootLayout == null) {
        break missingId;
      }

      id = R.id.openToiletImage;
      ImageView openToiletImage = ViewBindings.findChildViewById(rootView, id);
      if (openToiletImage == null) {
        break missingId;
      }

      id = R.id.openToiletMessageLabel;
      TextView openToiletMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (openToiletMessageLabel == null) {
        break missingId;
      }

      id = R.id.openToiletScreenFeedbackButton;
      Button openToiletScreenFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (openToiletScreenFeedbackButton == null) {
        break missingId;
      }

      id = R.id.openToiletTitle;
      TextView openToiletTitle = ViewBindings.findChildViewById(rootView, id);
      if (openToiletTitle == null) {
        break missingId;
      }

      id = R.id.progressBarOpenToilet;
      ProgressBar progressBarOpenToilet = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOpenToilet == null) {
        break missingId;
      }

      id = R.id.searchingForToiletsLabel;
      TextView searchingForToiletsLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchingForToiletsLabel == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A root of another type
      // passes every lookup and then throws ClassCastException here.
      return new ActivityOpenToiletBinding((ScrollView) rootView, aboutToiletButton,
          aboutToiletButtonLogo, aboutToiletButtonWrapperOpenToiletView, closeOpenToiletButton,
          feedBackRootLayout, openToiletImage, openToiletMessageLabel,
          openToiletScreenFeedbackButton, openToiletTitle, progressBarOpenToilet,
          searchingForToiletsLabel);
    }
    // getResourceName gives a package:type/entry name for the id. For example, a missing title
    // gives a message ending in id/openToiletTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
