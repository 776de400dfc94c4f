/*
 * Inflates or binds activity_submit_meter_read and collects its buttons, text views, a register
 * container and three nested bindings: two EliqSpinnerBinding instances for date and meter, and a
 * TopbarInfoBinding. bind looks up the ten ids in a fixed order and converts each include's root
 * into its binding as soon as it is found. It throws, naming the first id that is absent. Callers
 * use the public fields directly; the class keeps no other state.
 */
package io.jalvolia.core.databinding;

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
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Views of activity_submit_meter_read (SubmitMeterReadActivity).
 */
public final class ActivitySubmitMeterReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnViewReads;

  /**
   * The date and meter pickers share one binding type, so each is a separate EliqSpinnerBinding
   * over its own included view.
   */
  @NonNull
  public final EliqSpinnerBinding dateSpinner;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final EliqSpinnerBinding meterSpinner;

  /**
   * A binding of the included top bar layout rather than a view.
   */
  @NonNull
  public final TopbarInfoBinding topbar;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvMeterId;

  @NonNull
  public final TextView tvMeterName;

  private ActivitySubmitMeterReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFlash, @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnViewReads, @NonNull EliqSpinnerBinding dateSpinner, @NonNull LinearLayout llRegister, @NonNull EliqSpinnerBinding meterSpinner, @NonNull TopbarInfoBinding topbar, @NonNull TextView tvDateTitle, @NonNull TextView tvMeterId, @NonNull TextView tvMeterName) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnSubmit = btnSubmit;
    this.btnViewReads = btnViewReads;
    this.dateSpinner = dateSpinner;
    this.llRegister = llRegister;
    this.meterSpinner = meterSpinner;
    this.topbar = topbar;
    this.tvDateTitle = tvDateTitle;
    this.tvMeterId = tvMeterId;
    this.tvMeterName = tvMeterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitMeterReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitMeterReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root only while attach is false; attaching is done below so that
    // bind still receives this root.
    View root = inflater.inflate(R.layout.activity_submit_meter_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitMeterReadBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Order of checks: btnFlash, btnSubmit, btnViewReads, dateSpinner, llRegister, meterSpinner,
    // topbar, tvDateTitle, tvMeterId, tvMeterName. If llRegister and tvMeterId are both absent,
    // the exception names llRegister, and nothing after it is looked up.
    missingId: {
      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnViewReads;
      MaterialButton btnViewReads = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReads == null) {
        break missingId;
      }

      id = R.id.dateSpinner;
      View dateSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinnerView == null) {
        break missingId;
      }
      // Bound right after its root is found, before the later checks. If a later id is missing,
      // this spinner binding is dropped when the exception is thrown.
      EliqSpinnerBinding dateSpinner = EliqSpinnerBinding.bind(dateSpinnerView);

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.meterSpinner;
      View meterSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (meterSpinnerView == null) {
        break missingId;
      }
      EliqSpinnerBinding meterSpinner = EliqSpinnerBinding.bind(meterSpinnerView);

      id = R.id.topbar;
      View topbarView = ViewBindings.findChildViewById(rootView, id);
      if (topbarView == null) {
        break missingId;
      }
      // The same pattern for the top bar: the raw view is checked here, and TopbarInfoBinding.bind
      // builds the nested binding.
      TopbarInfoBinding topbar = TopbarInfoBinding.bind(topbarView);

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvMeterId;
      TextView tvMeterId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterId == null) {
        break missingId;
      }

      id = R.id.tvMeterName;
      TextView tvMeterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterName == null) {
        break missingId;
      }

      // Reached only when all ten ids were found, seven views and three includes; the root cast
      // requires a LinearLayout.
      return new ActivitySubmitMeterReadBinding((LinearLayout) rootView, btnFlash, btnSubmit, btnViewReads, dateSpinner, llRegister, meterSpinner, topbar, tvDateTitle, tvMeterId, tvMeterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
