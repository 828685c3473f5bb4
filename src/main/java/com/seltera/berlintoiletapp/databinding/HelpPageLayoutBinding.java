/*
 * Binds the views of help_page_layout, whose root is a ScrollView, to typed final fields. inflate
 * creates the tree and passes its root to bind. bind finds four children by id in a fixed order.
 * It builds the binding only when all four exist and otherwise throws a NullPointerException
 * naming the first missing id. The object holds only these references.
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

public final class HelpPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeHelpPageButton;

  @NonNull
  public final TextView helpPageText;

  @NonNull
  public final TextView helpPageTitle;

  /**
   * A descendant found by id, not the root. The root is the ScrollView in rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HelpPageLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeHelpPageButton, @NonNull TextView helpPageText,
      @NonNull TextView helpPageTitle, @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.closeHelpPageButton = closeHelpPageButton;
    this.helpPageText = helpPageText;
    this.helpPageTitle = helpPageTitle;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attaching is done by hand below, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.help_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns inside the block; only a break reaches the throw after it.
    missingId: {
      // The search covers the root's descendants but not the root itself. A root that is not a
      // ViewGroup makes this first lookup fail.
      id = R.id.closeHelpPageButton;
      ImageView closeHelpPageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeHelpPageButton == null) {
        break missingId;
      }

      id = R.id.helpPageText;
      TextView helpPageText = ViewBindings.findChildViewById(rootView, id);
      if (helpPageText == null) {
        break missingId;
      }

      id = R.id.helpPageTitle;
      TextView helpPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpPageTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root is cast after all lookups. A root that is not a ScrollView throws
      // ClassCastException here rather than the missing-view error.
      return new HelpPageLayoutBinding((ScrollView) rootView, closeHelpPageButton, helpPageText,
          helpPageTitle, linearLayout4);
    }
    // Gives a package:type/entry name. For example, if the title is missing, the message ends in
    // id/helpPageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
