/*
 * Holds the four id'd children of the meter_history_row layout, one image view and three text
 * views, under a LinearLayout root. inflate builds the layout against an optional parent and hands
 * the root to bind. bind looks up ivIcon, status, tvIcon and tvRead in that order and returns a
 * binding only when all four are present.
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
 * Views of meter_history_row (MeterHistoryItemView): a register's icon or number, value and status.
 */
public final class MeterHistoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvRead;

  private MeterHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView status, @NonNull TextView tvIcon, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.status = status;
    this.tvIcon = tvIcon;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is dereferenced to add the
    // root. When it is false, the row is returned without being attached.
    View root = inflater.inflate(R.layout.meter_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterHistoryRowBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and fails with ClassCastException otherwise.
      return new MeterHistoryRowBinding((LinearLayout) rootView, ivIcon, status, tvIcon, tvRead);
    }
    // This line is reached only by a break, so id holds the first missing view. For example, if
    // status is absent the search stops there, and tvIcon and tvRead are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
