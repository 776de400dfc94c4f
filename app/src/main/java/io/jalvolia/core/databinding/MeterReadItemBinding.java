/*
 * Holds the views of the meter_read_item layout under a LinearLayout root: a submit text view, an
 * icon image, and text views for a meter id and a type. Both inflate overloads inflate without
 * attaching and funnel into bind. All null checks therefore live in one place, and a binding is
 * never built with a missing view.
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
import io.jalvolia.core.R;

/**
 * Views of meter_read_item (SubmitMeterItemView): a meter on the home meter-read card.
 */
public final class MeterReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvMeterId;

  @NonNull
  public final TextView tvType;

  private MeterReadItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull ImageView icon, @NonNull TextView tvMeterId, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.icon = icon;
    this.tvMeterId = tvMeterId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the width and height attributes on the root are not turned into layout
    // params, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterReadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.meter_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterReadItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // btnSubmit is typed as a TextView, and the lookup's generic return type is inferred from
      // this declaration. A view of another class under this id therefore fails with
      // ClassCastException rather than returning null.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvMeterId;
      TextView tvMeterId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterId == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new MeterReadItemBinding((LinearLayout) rootView, btnSubmit, icon, tvMeterId, tvType);
    }
    // The error text is built from the resource name of the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
