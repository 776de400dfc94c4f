/*
 * Inflates or binds edit_text_slider and holds its LinearLayout root, an EditText tvValue and a
 * SeekBar. bind requires both child views and throws naming the first one missing, so a returned
 * binding always has both fields set.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of edit_text_slider (EditTextSliderView).
 */
public final class EditTextSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvValue;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private EditTextSliderBinding(@NonNull LinearLayout rootView, @NonNull EditText tvValue, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from parent.addView,
    // so callers that attach must pass a container.
    View root = inflater.inflate(R.layout.edit_text_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextSliderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // tvValue is checked before seekBar, so if both are missing the message names tvValue.
    missingId: {
      id = R.id.tvValue;
      EditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new EditTextSliderBinding((LinearLayout) rootView, tvValue, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
