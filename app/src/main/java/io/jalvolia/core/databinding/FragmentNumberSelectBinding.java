/*
 * Inflates or wraps the fragment_number_select layout and keeps typed references to its
 * LinearLayout root, the btnSave button, the inputNumberLayout wrapper, a SeekBar and the
 * tvSeekBar text input. inflate delegates to bind, which resolves the four child views in a fixed
 * order and fails fast on the first absent one.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Views of fragment_number_select (NumberSelectFragment).
 */
public final class FragmentNumberSelectBinding implements ViewBinding {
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

  private FragmentNumberSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull TextInputLayout inputNumberLayout, @NonNull SeekBar seekBar, @NonNull TextInputEditText tvSeekBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputNumberLayout = inputNumberLayout;
    this.seekBar = seekBar;
    this.tvSeekBar = tvSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so the root has no container layout
   * params.
   */
  @NonNull
  public static FragmentNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the later addView needs a
    // non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberSelectBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // On a null lookup the block is abandoned with id naming that view. For example, a layout
    // lacking only seekBar leaves id as R.id.seekBar, after btnSave and inputNumberLayout were
    // found.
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

      // Each argument is non-null here. A root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new FragmentNumberSelectBinding((LinearLayout) rootView, btnSave, inputNumberLayout, seekBar, tvSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
