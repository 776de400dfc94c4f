/*
 * Wraps the wait-for-data layout: a header and an estimated-time text under a LinearLayout root
 * that is also exposed as llWaitRoot. inflate builds the tree and calls bind. bind finds the
 * header and then the estimate by id, and throws naming the first missing id if either is absent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of layout_wait_data: the wait for high-resolution data after the consent.
 */
public final class LayoutWaitDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout llWaitRoot;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textEstimateTime;


  private LayoutWaitDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWaitRoot, @NonNull TextView textHeader, @NonNull TextView textEstimateTime) {
    this.rootView = rootView;
    this.llWaitRoot = llWaitRoot;
    this.textHeader = textHeader;
    this.textEstimateTime = textEstimateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitDataBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutWaitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wait_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitDataBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // id tracks the lookup in progress, so if only textEstimateTime is missing, the message names
    // R.id.textEstimateTime.
    missingId: {
      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textEstimateTime;
      TextView textEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (textEstimateTime == null) {
        break missingId;
      }

      // The root is passed as both rootView and llWaitRoot. The cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new LayoutWaitDataBinding((LinearLayout) rootView, (LinearLayout) rootView, textHeader, textEstimateTime);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
