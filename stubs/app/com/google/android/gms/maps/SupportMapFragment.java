// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A plain light-green view; hands its GoogleMap to getMapAsync once that view exists. */
public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout view = new FrameLayout(inflater.getContext());
    view.setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xDD));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : waiting) {
      callback.onMapReady(map);
    }
    waiting.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (getView() != null) {
      callback.onMapReady(map);
    } else {
      waiting.add(callback);
    }
  }
}
