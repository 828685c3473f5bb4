/*
 * Binds the views of the list_item layout, whose root is a CardView, to typed final fields.
 * inflate creates the tree and calls bind. bind finds the child views by id in a fixed order and
 * treats the root card itself as the listView field. A missing child stops binding with a
 * NullPointerException naming its id. The binding holds only these references.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView listToiletLogo;

  /**
   * Refers to the root card itself, the same object getRoot returns, not a child.
   */
  @NonNull
  public final CardView listView;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wheelchairIcon;

  /**
   * Private, so only bind builds instances, after each required view is found.
   */
  private ListItemBinding(@NonNull CardView rootView, @NonNull TextView distance,
      @NonNull ImageView listToiletLogo, @NonNull CardView listView,
      @NonNull RelativeLayout relativeView, @NonNull TextView title,
      @NonNull ImageView wheelchairIcon) {
    this.rootView = rootView;
    this.distance = distance;
    this.listToiletLogo = listToiletLogo;
    this.listView = listView;
    this.relativeView = relativeView;
    this.title = title;
    this.wheelchairIcon = wheelchairIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout parameters from that parent
    // without adding it. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the throw after it runs only on a break.
    missingId: {
      id = R.id.distance;
      // Searches the root's descendants, not the root. If distance and title are both missing,
      // only distance is reported because it comes first.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.listToiletLogo;
      ImageView listToiletLogo = ViewBindings.findChildViewById(rootView, id);
      if (listToiletLogo == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a CardView throws
      // ClassCastException before relativeView, title and wheelchairIcon are checked.
      CardView listView = (CardView) rootView;

      id = R.id.relativeView;
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelchairIcon;
      ImageView wheelchairIcon = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairIcon == null) {
        break missingId;
      }

      // Casts the same root again. It is passed both as rootView and as listView, so both fields
      // refer to one object.
      return new ListItemBinding((CardView) rootView, distance, listToiletLogo, listView,
          relativeView, title, wheelchairIcon);
    }
    // Maps the numeric id to a package:type/entry name. For example, a missing icon gives a
    // message ending in id/wheelchairIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
