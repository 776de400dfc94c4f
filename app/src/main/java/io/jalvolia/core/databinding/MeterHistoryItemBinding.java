/*
 * Holds the views of the meter_history_item layout, a LinearLayout named llData plus date and
 * source text views, all under a LinearLayout root. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already-inflated root to bind. Either way, bind resolves
 * each view once, so holders can reuse the fields without further lookups.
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
 * Views of meter_history_item (MeterHistoryViewHolder): a read's date, source and register rows.
 */
public final class MeterHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSource;

  private MeterHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData, @NonNull TextView tvDate, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.llData = llData;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.meter_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterHistoryItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.llData;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an id placed on the root would not be found here.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new MeterHistoryItemBinding((LinearLayout) rootView, llData, tvDate, tvSource);
    }
    // Lookups run in field order and stop at the first miss. For example, with llData and tvDate
    // present but tvSource absent, id is R.id.tvSource and the message ends with its full resource
    // name in package:id/tvSource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
