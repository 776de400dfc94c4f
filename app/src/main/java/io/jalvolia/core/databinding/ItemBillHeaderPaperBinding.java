/*
 * Binds an inflated item_bill_header_paper layout, made up of a checkbox and three text views.
 * bind resolves those four views once; setBills then writes the paper-bill description and the
 * change-to-digital label from a CgeBills model, and two string setters fill the last-update and
 * no-data texts. Every setter stores its argument in a field before touching the view, and each
 * getter returns that stored value.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.CgeBills;

/**
 * Views of item_bill_header_paper (HeaderPaperAdapter): the bills come by post, with a box to change
 * to digital bills; its variables: the texts, when the bills were last updated, the no-bills text.
 */
public final class ItemBillHeaderPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its label comes from setBills; its checked state is not touched anywhere in this class.
   */
  @NonNull
  public final MaterialCheckBox cbChangeToDigital;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvNoData;

  /**
   * Kept for getBills; the views are written from it only inside setBills.
   */
  @Nullable
  private CgeBills bills;

  @Nullable
  private String lastUpdateText;

  @Nullable
  private String noDataText;

  private ItemBillHeaderPaperBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox cbChangeToDigital, @NonNull TextView tvDescription, @NonNull TextView tvLastUpdate, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cbChangeToDigital = cbChangeToDigital;
    this.tvDescription = tvDescription;
    this.tvLastUpdate = tvLastUpdate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillHeaderPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillHeaderPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false on inflate so that the header's own root is returned with the parent's
    // layout params; attaching, if requested, happens through addView next.
    View root = inflater.inflate(R.layout.item_bill_header_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillHeaderPaperBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The checkbox is checked first, then the three texts; whichever lookup fails first breaks out
    // and is the only id named in the error.
    missingId: {
      id = R.id.cbChangeToDigital;
      MaterialCheckBox cbChangeToDigital = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeToDigital == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ItemBillHeaderPaperBinding((LinearLayout) rootView, cbChangeToDigital, tvDescription, tvLastUpdate, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public CgeBills getBills() {
    return bills;
  }

  /**
   * The description and the checkbox label are filled from the same model, so a null model clears
   * both at once.
   */
  public void setBills(@Nullable CgeBills bills) {
    this.bills = bills;
    tvDescription.setText(bills == null ? null : bills.getPaper_bills());
    cbChangeToDigital.setText(bills == null ? null : bills.getChange_to_digital());
  }

  @Nullable
  public String getLastUpdateText() {
    return lastUpdateText;
  }

  /**
   * The field is written before the view, so getLastUpdateText returns exactly the string shown;
   * null empties the text.
   */
  public void setLastUpdateText(@Nullable String lastUpdateText) {
    this.lastUpdateText = lastUpdateText;
    tvLastUpdate.setText(lastUpdateText);
  }

  @Nullable
  public String getNoDataText() {
    return noDataText;
  }

  /**
   * Null clears the no-data text; the stored field and the view always change together here.
   */
  public void setNoDataText(@Nullable String noDataText) {
    this.noDataText = noDataText;
    tvNoData.setText(noDataText);
  }
}
