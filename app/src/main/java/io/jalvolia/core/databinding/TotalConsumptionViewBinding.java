/*
 * Binds total_consumption_view, a LinearLayout root holding a title, an info image and an amount
 * text. The overloads converge on the three-argument inflate, which creates the tree, attaches it
 * if asked and calls bind. bind looks up the three children in order and throws, naming the first
 * missing id. The root is exposed twice: through getRoot and as totalConsumptionRoot.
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
 * Holds the views of total_consumption_view: the total of the period.
 */
public final class TotalConsumptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both. It is therefore
   * never searched for by id and cannot be missing.
   */
  @NonNull
  public final LinearLayout totalConsumptionRoot;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView tvTotalAmount;


  private TotalConsumptionViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout totalConsumptionRoot, @NonNull TextView tvTotalTitle, @NonNull ImageView imgInfo, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.totalConsumptionRoot = totalConsumptionRoot;
    this.tvTotalTitle = tvTotalTitle;
    this.imgInfo = imgInfo;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalConsumptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalConsumptionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Shortcut that always attaches, so parent must be non-null because addView is called on it.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static TotalConsumptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.total_consumption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalConsumptionViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a LinearLayout.
      return new TotalConsumptionViewBinding((LinearLayout) rootView, (LinearLayout) rootView, tvTotalTitle, imgInfo, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
