/*
 * Binds the activity_feedback layout to typed fields: a close image, a title, three question
 * texts, three rating bars for cleanness, facilities and payment, and buttons to send feedback or
 * report a problem. The root is a ScrollView and every other view is a descendant found by id.
 * inflate creates the tree and passes its root to bind. bind resolves eleven ids in alphabetical
 * field order and throws on the first missing one, so a binding is only ever returned with every
 * field set.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeFeedbackButton;

  /**
   * bind searches only below this layout's root, so this is the feedback screen's own view that
   * carries the consentTitle id.
   */
  @NonNull
  public final TextView consentTitle;

  @NonNull
  public final ConstraintLayout feedBackRootLayout;

  @NonNull
  public final TextView firstQuestion;

  /**
   * The rating bars are plain references, and this class never reads a rating; any use of the star
   * values belongs to code that holds the binding.
   */
  @NonNull
  public final RatingBar ratingBarCleanness;

  @NonNull
  public final RatingBar ratingBarFacilities;

  @NonNull
  public final RatingBar ratingBarPayment;

  @NonNull
  public final Button reportProblemButton;

  @NonNull
  public final TextView secondQuestion;

  @NonNull
  public final Button sendFeedbackButton;

  @NonNull
  public final TextView thirdQuestion;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeFeedbackButton, @NonNull TextView consentTitle,
      @NonNull ConstraintLayout feedBackRootLayout, @NonNull TextView firstQuestion,
      @NonNull RatingBar ratingBarCleanness, @NonNull RatingBar ratingBarFacilities,
      @NonNull RatingBar ratingBarPayment, @NonNull Button reportProblemButton,
      @NonNull TextView secondQuestion, @NonNull Button sendFeedbackButton,
      @NonNull TextView thirdQuestion) {
    this.rootView = rootView;
    this.closeFeedbackButton = closeFeedbackButton;
    this.consentTitle = consentTitle;
    this.feedBackRootLayout = feedBackRootLayout;
    this.firstQuestion = firstQuestion;
    this.ratingBarCleanness = ratingBarCleanness;
    this.ratingBarFacilities = ratingBarFacilities;
    this.ratingBarPayment = ratingBarPayment;
    this.reportProblemButton = reportProblemButton;
    this.secondQuestion = secondQuestion;
    this.sendFeedbackButton = sendFeedbackButton;
    this.thirdQuestion = thirdQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, as long as its root is a ScrollView and all
   * eleven ids exist somewhere beneath it.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out, id names that
    // exact view.
    missingId: {
      id = R.id.closeFeedbackButton;
      ImageView closeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.feedBackRootLayout;
      ConstraintLayout feedBackRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackRootLayout == null) {
        break missingId;
      }

      id = R.id.firstQuestion;
      TextView firstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestion == null) {
        break missingId;
      }

      id = R.id.ratingBarCleanness;
      RatingBar ratingBarCleanness = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCleanness == null) {
        break missingId;
      }

      id = R.id.ratingBarFacilities;
      RatingBar ratingBarFacilities = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFacilities == null) {
        break missingId;
      }

      id = R.id.ratingBarPayment;
      RatingBar ratingBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarPayment == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      Button reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.secondQuestion;
      TextView secondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestion == null) {
        break missingId;
      }

      id = R.id.sendFeedbackButton;
      Button sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.thirdQuestion;
      TextView thirdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (thirdQuestion == null) {
        break missingId;
      }

      // Argument order must match the constructor. Neighbouring parameters share types, such as
      // three RatingBar, two Button and four TextView, so swapping two of them would still compile
      // but bind the wrong views.
      return new ActivityFeedbackBinding((ScrollView) rootView, closeFeedbackButton, consentTitle,
          feedBackRootLayout, firstQuestion, ratingBarCleanness, ratingBarFacilities,
          ratingBarPayment, reportProblemButton, secondQuestion, sendFeedbackButton, thirdQuestion);
    }
    // For example, a layout without the payment rating bar ends here with id equal to
    // R.id.ratingBarPayment, and the message contains its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
