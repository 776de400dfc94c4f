/*
 * Inflates or binds activity_top_up_details, holding nine TextViews: a message plus label and
 * value pairs for amount, date, top-up code and payment reference. bind looks them up in that
 * order, the message first and each label before its value, and throws on the first one that is
 * missing. The fields hold views only; callers write the texts, and the class stores no data.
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
import io.jalvolia.core.R;

/**
 * Holds the views of activity_top_up_details: one top-up payment's details.
 */
public final class ActivityTopUpDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Each label field is paired with the value field after it. Both are required, so a layout with
   * a value but no label fails in bind.
   */
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView topUpCodeLabel;

  @NonNull
  public final TextView topUpCode;

  @NonNull
  public final TextView paymentReferenceLabel;

  @NonNull
  public final TextView paymentReference;

  private ActivityTopUpDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull TextView amountLabel, @NonNull TextView amount, @NonNull TextView dateLabel, @NonNull TextView date, @NonNull TextView topUpCodeLabel, @NonNull TextView topUpCode, @NonNull TextView paymentReferenceLabel, @NonNull TextView paymentReference) {
    this.rootView = rootView;
    this.message = message;
    this.amountLabel = amountLabel;
    this.amount = amount;
    this.dateLabel = dateLabel;
    this.date = date;
    this.topUpCodeLabel = topUpCodeLabel;
    this.topUpCode = topUpCode;
    this.paymentReferenceLabel = paymentReferenceLabel;
    this.paymentReference = paymentReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which is what bind must
    // receive. addView below attaches it when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_top_up_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpDetailsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // If amount and date are both absent, the amountLabel check passes, id becomes amount and the
    // break fires, so the error names amount; date is never looked up.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.topUpCodeLabel;
      TextView topUpCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCodeLabel == null) {
        break missingId;
      }

      id = R.id.topUpCode;
      TextView topUpCode = ViewBindings.findChildViewById(rootView, id);
      if (topUpCode == null) {
        break missingId;
      }

      id = R.id.paymentReferenceLabel;
      TextView paymentReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentReferenceLabel == null) {
        break missingId;
      }

      id = R.id.paymentReference;
      TextView paymentReference = ViewBindings.findChildViewById(rootView, id);
      if (paymentReference == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root must be a LinearLayout for
      // the cast.
      return new ActivityTopUpDetailsBinding((LinearLayout) rootView, message, amountLabel, amount, dateLabel, date, topUpCodeLabel, topUpCode, paymentReferenceLabel, paymentReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs id to be a known resource, which holds because each id comes from R.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
