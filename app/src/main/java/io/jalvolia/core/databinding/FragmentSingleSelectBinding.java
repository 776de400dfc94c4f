/*
 * Inflates or wraps the fragment_single_select layout and keeps typed references to its
 * LinearLayout root, the btnSave button and the llRadioButton container. bind resolves both
 * children by id before constructing the holder, and the inflate overloads feed it a freshly
 * inflated root.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Views of fragment_single_select (SingleSelectFragment).
 */
public final class FragmentSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llRadioButton;

  private FragmentSingleSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull LinearLayout llRadioButton) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llRadioButton = llRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. With attachToParent true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // btnSave is found before llRadioButton. A null result breaks out with id on the missing view,
    // for example R.id.llRadioButton when only that container is absent.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llRadioButton;
      LinearLayout llRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (llRadioButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new FragmentSingleSelectBinding((LinearLayout) rootView, btnSave, llRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
