/*
 * Binds the meter-read history layout: an included spinner and a RecyclerView under a LinearLayout
 * root. bind looks up the spinner's view first and wraps it in EliqSpinnerBinding, then finds the
 * list. The first id not found is reported by name in a NullPointerException.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_meter_read_history (MeterReadHistoryActivity).
 */
public final class ActivityMeterReadHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id meterSpinner; the spinner's inner views are reached
   * through it.
   */
  @NonNull
  public final EliqSpinnerBinding meterSpinner;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityMeterReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull EliqSpinnerBinding meterSpinner, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.meterSpinner = meterSpinner;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeterReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterReadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the inflated root. A true attachToParent then adds it to
    // parent by hand.
    View root = inflater.inflate(R.layout.activity_meter_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterReadHistoryBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.meterSpinner;
      // Kept as a plain View since it only feeds the nested bind below.
      View meterSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (meterSpinnerView == null) {
        break missingId;
      }
      // Runs before rvHistory is checked, so this nested bind happens even if the list turns out
      // to be missing.
      EliqSpinnerBinding meterSpinner = EliqSpinnerBinding.bind(meterSpinnerView);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast.
      return new ActivityMeterReadHistoryBinding((LinearLayout) rootView, meterSpinner, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
