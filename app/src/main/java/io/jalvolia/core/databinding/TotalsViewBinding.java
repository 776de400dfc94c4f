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
import io.jalvolia.core.R;

/**
 * Holds the views of totals_view: the totals of the period: consumption and production, or import and export.
 */
public final class TotalsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout totalsRoot;

  @NonNull
  public final TextView titleConsumption;

  @NonNull
  public final TextView valueConsumption;

  @NonNull
  public final TextView titleProduction;

  @NonNull
  public final TextView valueProduction;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView estimatedInfo;


  private TotalsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout totalsRoot, @NonNull TextView titleConsumption, @NonNull TextView valueConsumption, @NonNull TextView titleProduction, @NonNull TextView valueProduction, @NonNull ImageView imgInfo, @NonNull TextView estimatedInfo) {
    this.rootView = rootView;
    this.totalsRoot = totalsRoot;
    this.titleConsumption = titleConsumption;
    this.valueConsumption = valueConsumption;
    this.titleProduction = titleProduction;
    this.valueProduction = valueProduction;
    this.imgInfo = imgInfo;
    this.estimatedInfo = estimatedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static TotalsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.totals_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalsViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.titleConsumption;
      TextView titleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (titleConsumption == null) {
        break missingId;
      }

      id = R.id.valueConsumption;
      TextView valueConsumption = ViewBindings.findChildViewById(rootView, id);
      if (valueConsumption == null) {
        break missingId;
      }

      id = R.id.titleProduction;
      TextView titleProduction = ViewBindings.findChildViewById(rootView, id);
      if (titleProduction == null) {
        break missingId;
      }

      id = R.id.valueProduction;
      TextView valueProduction = ViewBindings.findChildViewById(rootView, id);
      if (valueProduction == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.estimatedInfo;
      TextView estimatedInfo = ViewBindings.findChildViewById(rootView, id);
      if (estimatedInfo == null) {
        break missingId;
      }

      return new TotalsViewBinding((LinearLayout) rootView, (LinearLayout) rootView, titleConsumption, valueConsumption, titleProduction, valueProduction, imgInfo, estimatedInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
