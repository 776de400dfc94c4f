/*
 * Inflates or wraps the fragment_number_estimate layout and keeps typed references to its
 * LinearLayout root and seven children: a MaterialButton, a TextInputLayout, a SeekBar, a
 * TextInputEditText and three TextViews. Callers either go through inflate, which hands the
 * inflated root to bind, or call bind directly on an existing view. Either way, bind resolves all
 * seven views by id before it constructs the holder.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Views of fragment_number_estimate (NumberEstimateFragment).
 */
public final class FragmentNumberEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputLayout inputNumberLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextInputEditText tvSeekBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this constructor, and only after every argument has been checked non-null.
   */
  private FragmentNumberEstimateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull TextInputLayout inputNumberLayout, @NonNull SeekBar seekBar, @NonNull TextInputEditText tvSeekBar, @NonNull TextView tvDescription, @NonNull TextView tvSubDescription, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputNumberLayout = inputNumberLayout;
    this.seekBar = seekBar;
    this.tvSeekBar = tvSeekBar;
    this.tvDescription = tvDescription;
    this.tvSubDescription = tvSubDescription;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberEstimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent. The root is
    // attached afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_number_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberEstimateBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Seven lookups run in field order, each a guard that leaves the block on null. The reported
    // id is the first missing one in that order: with tvSeekBar and tvValue both absent, the
    // message names tvSeekBar.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputNumberLayout;
      TextInputLayout inputNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSeekBar;
      TextInputEditText tvSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentNumberEstimateBinding((LinearLayout) rootView, btnSave, inputNumberLayout, seekBar, tvSeekBar, tvDescription, tvSubDescription, tvValue);
    }
    // getResourceName expands the id to package:type/name, so the message reads like "Missing
    // required view with ID: <package>:id/tvSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
