/*
 * Finds the bills screen's views once and keeps them in final fields, so the fragment can reach
 * them without its own lookups. inflate builds the layout and passes its root to bind. bind looks
 * up each required id under that root and wraps the drop-down in a nested binding of its own. It
 * then either returns one object holding everything or throws with the name of the first id it
 * could not find.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of fragment_bills (BillsFragment): the billing-account drop-down over the bills list.
 */
public final class FragmentBillsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout only after every lookup has succeeded, so a
   * root of any other type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EliqSpinnerBinding dropdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBills;

  private FragmentBillsBinding(@NonNull LinearLayout rootView, @NonNull EliqSpinnerBinding dropdown, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBills) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.progressBar = progressBar;
    this.rvBills = rvBills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to addView. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.dropdown;
      View dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the drop-down and can throw for one of its ids
      // before progressBar is checked.
      EliqSpinnerBinding dropdown = EliqSpinnerBinding.bind(dropdownView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBills;
      RecyclerView rvBills = ViewBindings.findChildViewById(rootView, id);
      if (rvBills == null) {
        break missingId;
      }

      return new FragmentBillsBinding((LinearLayout) rootView, dropdown, progressBar, rvBills);
    }
    // Example: if only rvBills is absent, id still holds R.id.rvBills, getResourceName gives a
    // name of the form io.jalvolia.core:id/rvBills, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
