/*
 * Binds the two text views of distance_duration_layout, under a LinearLayout root, to final
 * fields. inflate builds the tree and calls bind. bind finds both children by id, the meters view
 * first, and throws a NullPointerException naming the first id it cannot find.
 */
package com.seltera.berlintoiletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltera.berlintoiletapp.R;

public final class DistanceDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toiletMetersToWalk;

  @NonNull
  public final TextView toiletWalkDuration;

  private DistanceDurationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toiletMetersToWalk, @NonNull TextView toiletWalkDuration) {
    this.rootView = rootView;
    this.toiletMetersToWalk = toiletMetersToWalk;
    this.toiletWalkDuration = toiletWalkDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.distance_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceDurationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, the message names toiletMetersToWalk, because it is checked
      // first.
      id = R.id.toiletMetersToWalk;
      TextView toiletMetersToWalk = ViewBindings.findChildViewById(rootView, id);
      if (toiletMetersToWalk == null) {
        break missingId;
      }

      id = R.id.toiletWalkDuration;
      TextView toiletWalkDuration = ViewBindings.findChildViewById(rootView, id);
      if (toiletWalkDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. Another root type throws
      // ClassCastException here.
      return new DistanceDurationLayoutBinding((LinearLayout) rootView, toiletMetersToWalk,
          toiletWalkDuration);
    }
    // The numeric id becomes a package:type/entry name, for example one ending in
    // id/toiletWalkDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
