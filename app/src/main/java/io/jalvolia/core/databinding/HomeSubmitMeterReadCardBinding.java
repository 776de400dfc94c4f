/*
 * Wraps home_submit_meter_read_card, a LinearLayout with a view-reads button, data containers, an
 * info icon, a title and an included loading layout. inflate creates the layout and delegates to
 * bind. bind finds six children in field order and throws on the first absent one. loadingView is
 * itself a binding, a CardLoadingBinding built from its included root during bind, so its own view
 * checks run in the middle of this bind.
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
 * Views of home_submit_meter_read_card (SubmitMeterReadViewHolder): the home meter-read card.
 */
public final class HomeSubmitMeterReadCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnViewReads;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final LinearLayout llData;

  /**
   * Nested binding for the included loading layout, not a plain view; its views are reached
   * through this field's own members.
   */
  @NonNull
  public final CardLoadingBinding loadingView;

  @NonNull
  public final TextView title;

  private HomeSubmitMeterReadCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnViewReads, @NonNull LinearLayout dataView, @NonNull ImageView iconInfo, @NonNull LinearLayout llData, @NonNull CardLoadingBinding loadingView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnViewReads = btnViewReads;
    this.dataView = dataView;
    this.iconInfo = iconInfo;
    this.llData = llData;
    this.loadingView = loadingView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubmitMeterReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubmitMeterReadCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The root joins parent through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_submit_meter_read_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubmitMeterReadCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnViewReads;
      MaterialButton btnViewReads = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReads == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The include's root is fetched as a plain View, since its type is decided by the included
      // layout.
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      // CardLoadingBinding.bind runs before title is looked up, so anything it throws comes before
      // the title check.
      CardLoadingBinding loadingView = CardLoadingBinding.bind(loadingViewView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeSubmitMeterReadCardBinding((LinearLayout) rootView, btnViewReads, dataView, iconInfo, llData, loadingView, title);
    }
    // Example: with dataView absent, btnViewReads passes, id is R.id.dataView and the message ends
    // with package:id/dataView. loadingView and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
