/*
 * Holds thirteen id'd views of the smart_charge_insights_view layout under a LinearLayout root.
 * They are a title, an info image, a TabLayout, a date-time text, three plain views named
 * cardMoney, cardCo2 and cardMessage, a view named dummy, and five text views for money, CO2 and a
 * message. inflate creates the layout, optionally attaches it, and passes the root to bind. bind
 * looks up each view once in field order and builds the binding only if every lookup succeeds. Any
 * absent view stops the search and is reported by resource name, so holders of a returned binding
 * can use every field without null checks.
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
import com.google.android.material.tabs.TabLayout;
import io.jalvolia.core.R;

/**
 * Views of smart_charge_insights_view (SmartChargeInsightsView).
 */
public final class SmartChargeInsightsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TabLayout savingsTabs;

  @NonNull
  public final TextView txtDateTime;

  /**
   * This field is typed as plain View, so only View methods such as visibility are reachable
   * without a cast. The same holds for cardCo2, cardMessage and dummy.
   */
  @NonNull
  public final View cardMoney;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyValue;

  @NonNull
  public final View dummy;

  @NonNull
  public final View cardCo2;

  @NonNull
  public final TextView txtCo2;

  @NonNull
  public final TextView txtCo2value;

  @NonNull
  public final View cardMessage;

  @NonNull
  public final TextView txtMessage;

  private SmartChargeInsightsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView imgInfo, @NonNull TabLayout savingsTabs, @NonNull TextView txtDateTime, @NonNull View cardMoney, @NonNull TextView txtMoney, @NonNull TextView txtMoneyValue, @NonNull View dummy, @NonNull View cardCo2, @NonNull TextView txtCo2, @NonNull TextView txtCo2value, @NonNull View cardMessage, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imgInfo = imgInfo;
    this.savingsTabs = savingsTabs;
    this.txtDateTime = txtDateTime;
    this.cardMoney = cardMoney;
    this.txtMoney = txtMoney;
    this.txtMoneyValue = txtMoneyValue;
    this.dummy = dummy;
    this.cardCo2 = cardCo2;
    this.txtCo2 = txtCo2;
    this.txtCo2value = txtCo2value;
    this.cardMessage = cardMessage;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChargeInsightsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChargeInsightsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_charge_insights_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChargeInsightsViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.savingsTabs;
      // The result is cast to TabLayout at this assignment, so a view of another class under
      // savingsTabs fails with ClassCastException rather than at the null check.
      TabLayout savingsTabs = ViewBindings.findChildViewById(rootView, id);
      if (savingsTabs == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.cardMoney;
      // Any view class passes this lookup, since the field's declared type is View.
      View cardMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtMoneyValue;
      TextView txtMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyValue == null) {
        break missingId;
      }

      id = R.id.dummy;
      // dummy is required like every other view; without it the binding is not built and the error
      // names its id.
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.cardCo2;
      View cardCo2 = ViewBindings.findChildViewById(rootView, id);
      if (cardCo2 == null) {
        break missingId;
      }

      id = R.id.txtCo2;
      TextView txtCo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2 == null) {
        break missingId;
      }

      id = R.id.txtCo2value;
      TextView txtCo2value = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2value == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      View cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed, and the constructor
      // arguments must stay in field order.
      return new SmartChargeInsightsViewBinding((LinearLayout) rootView, tvTitle, imgInfo, savingsTabs, txtDateTime, cardMoney, txtMoney, txtMoneyValue, dummy, cardCo2, txtCo2, txtCo2value, cardMessage, txtMessage);
    }
    // For example, if txtCo2 is the first absent view, the lookups of txtCo2value, cardMessage and
    // txtMessage never run and the message names txtCo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
