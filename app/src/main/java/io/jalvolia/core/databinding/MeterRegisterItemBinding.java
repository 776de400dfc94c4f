/*
 * Holds the views of the meter_register_item layout, all under a LinearLayout root: an EditText
 * for entering a read, and text views for a register title, a last read and a validation message.
 * inflate passes the new root to bind, which looks up each view in turn and throws
 * NullPointerException naming the first one missing.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of meter_register_item (MeterRegisterItemView): a register's name, last read, input and validation text.
 */
public final class MeterRegisterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is the EditText itself, so callers read and change its text and listeners directly
   * through the binding.
   */
  @NonNull
  public final EditText etRead;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvValidation;

  private MeterRegisterItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etRead, @NonNull TextView tvLastRead, @NonNull TextView tvRegisterTitle, @NonNull TextView tvValidation) {
    this.rootView = rootView;
    this.etRead = etRead;
    this.tvLastRead = tvLastRead;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterRegisterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and only then added, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.meter_register_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterRegisterItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.etRead;
      EditText etRead = ViewBindings.findChildViewById(rootView, id);
      if (etRead == null) {
        break missingId;
      }

      id = R.id.tvLastRead;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitle;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      return new MeterRegisterItemBinding((LinearLayout) rootView, etRead, tvLastRead, tvRegisterTitle, tvValidation);
    }
    // For example, with etRead and tvLastRead found but tvRegisterTitle missing, id is
    // R.id.tvRegisterTitle here and tvValidation is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
