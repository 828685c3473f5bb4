/*
 * Binds the activity_incident layout, whose root is a ScrollView, to typed fields: a close image,
 * a title, a radio group with three problem choices for payment, tech and cleanliness, and a send
 * button. It also holds a contact section with a title and email and phone buttons. inflate builds
 * the view tree and hands its root to bind, which looks up twelve child ids in order and throws a
 * NullPointerException naming the first one missing. No listeners or selection logic live here.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class ActivityIncidentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeReportProblemButton;

  /**
   * bind assigns the view with this id to a ConstraintLayout variable. The element in the layout
   * must therefore be a ConstraintLayout or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Each choice is looked up by its own id. Removing any one from the layout fails the whole bind,
   * even if radioGroup is present.
   */
  @NonNull
  public final RadioButton problemInPayment;

  @NonNull
  public final RadioButton problemInTech;

  @NonNull
  public final RadioButton problemWithCleanliness;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reportProblemContactTitle;

  @NonNull
  public final Button reportProblemEmailButton;

  @NonNull
  public final LinearLayout reportProblemLayout;

  @NonNull
  public final Button reportProblemPhoneButton;

  @NonNull
  public final TextView reportProblemTitle;

  @NonNull
  public final Button sendProblemButton;

  /**
   * The constructor is private, so instances only come from bind, which passes only views it has
   * already checked for null.
   */
  private ActivityIncidentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeReportProblemButton, @NonNull ConstraintLayout linearLayout2,
      @NonNull RadioButton problemInPayment, @NonNull RadioButton problemInTech,
      @NonNull RadioButton problemWithCleanliness, @NonNull RadioGroup radioGroup,
      @NonNull TextView reportProblemContactTitle, @NonNull Button reportProblemEmailButton,
      @NonNull LinearLayout reportProblemLayout, @NonNull Button reportProblemPhoneButton,
      @NonNull TextView reportProblemTitle, @NonNull Button sendProblemButton) {
    this.rootView = rootView;
    this.closeReportProblemButton = closeReportProblemButton;
    this.linearLayout2 = linearLayout2;
    this.problemInPayment = problemInPayment;
    this.problemInTech = problemInTech;
    this.problemWithCleanliness = problemWithCleanliness;
    this.radioGroup = radioGroup;
    this.reportProblemContactTitle = reportProblemContactTitle;
    this.reportProblemEmailButton = reportProblemEmailButton;
    this.reportProblemLayout = reportProblemLayout;
    this.reportProblemPhoneButton = reportProblemPhoneButton;
    this.reportProblemTitle = reportProblemTitle;
    this.sendProblemButton = sendProblemButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides whether addView runs below.
    View root = inflater.inflate(R.layout.activity_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentBinding bind(@NonNull View rootView) {
    int id;
    // Twelve checks share this label. The first null lookup breaks out and skips the rest, so no
    // later views are looked up after a failure.
    missingId: {
      id = R.id.closeReportProblemButton;
      ImageView closeReportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (closeReportProblemButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.problemInPayment;
      RadioButton problemInPayment = ViewBindings.findChildViewById(rootView, id);
      if (problemInPayment == null) {
        break missingId;
      }

      id = R.id.problemInTech;
      RadioButton problemInTech = ViewBindings.findChildViewById(rootView, id);
      if (problemInTech == null) {
        break missingId;
      }

      id = R.id.problemWithCleanliness;
      RadioButton problemWithCleanliness = ViewBindings.findChildViewById(rootView, id);
      if (problemWithCleanliness == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group is a separate required lookup from its choices. If it is missing, bind fails
      // here after the three choices were already found.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reportProblemContactTitle;
      TextView reportProblemContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemContactTitle == null) {
        break missingId;
      }

      id = R.id.reportProblemEmailButton;
      Button reportProblemEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemEmailButton == null) {
        break missingId;
      }

      id = R.id.reportProblemLayout;
      LinearLayout reportProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemLayout == null) {
        break missingId;
      }

      id = R.id.reportProblemPhoneButton;
      Button reportProblemPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemPhoneButton == null) {
        break missingId;
      }

      id = R.id.reportProblemTitle;
      TextView reportProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTitle == null) {
        break missingId;
      }

      id = R.id.sendProblemButton;
      Button sendProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (sendProblemButton == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded, which leaves the ScrollView cast of
      // the root as the only step that can still fail.
      return new ActivityIncidentBinding((ScrollView) rootView, closeReportProblemButton,
          linearLayout2, problemInPayment, problemInTech, problemWithCleanliness, radioGroup,
          reportProblemContactTitle, reportProblemEmailButton, reportProblemLayout,
          reportProblemPhoneButton, reportProblemTitle, sendProblemButton);
    }
    // Converts the stored id to its full resource name, so the exception text shows which view was
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // When the layout and this binding disagree about a required view, callers see this
    // NullPointerException, not an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
