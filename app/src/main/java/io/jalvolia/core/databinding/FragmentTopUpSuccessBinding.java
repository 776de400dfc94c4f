/*
 * Binds fragment_top_up_success: a NestedScrollView root, a done Button and eight TextViews. These
 * cover the title and message, plus the card ending, payment reference and top-up code, each with
 * its label. Nothing is held beyond the found views, so the binding is a fixed set of references
 * valid for this one view tree. inflate creates the tree and hands it to bind, which checks ids in
 * the order done, message, paymentCardEnding, paymentCardEndingLabel, paymentReference,
 * paymentReferenceLabel, title, topUpCode, topUpCodeLabel.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_top_up_success: the receipt.
 */
public final class FragmentTopUpSuccessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView paymentCardEnding;

  @NonNull
  public final TextView paymentCardEndingLabel;

  @NonNull
  public final TextView paymentReference;

  @NonNull
  public final TextView paymentReferenceLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topUpCode;

  @NonNull
  public final TextView topUpCodeLabel;

  /**
   * Parameter order follows the lookup order in bind, and the constructor call there must be kept
   * in step if a view is added or removed.
   */
  private FragmentTopUpSuccessBinding(@NonNull NestedScrollView rootView, @NonNull Button done, @NonNull TextView message, @NonNull TextView paymentCardEnding, @NonNull TextView paymentCardEndingLabel, @NonNull TextView paymentReference, @NonNull TextView paymentReferenceLabel, @NonNull TextView title, @NonNull TextView topUpCode, @NonNull TextView topUpCodeLabel) {
    this.rootView = rootView;
    this.done = done;
    this.message = message;
    this.paymentCardEnding = paymentCardEnding;
    this.paymentCardEndingLabel = paymentCardEndingLabel;
    this.paymentReference = paymentReference;
    this.paymentReferenceLabel = paymentReferenceLabel;
    this.title = title;
    this.topUpCode = topUpCode;
    this.topUpCodeLabel = topUpCodeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always gets this
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_top_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpSuccessBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Nine lookups run one after another; the first that returns null breaks out with id left
    // pointing at it. For example, if paymentReference is missing, done through
    // paymentCardEndingLabel are found, id becomes R.id.paymentReference, and the exception names
    // that entry.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.paymentCardEnding;
      TextView paymentCardEnding = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEnding == null) {
        break missingId;
      }

      id = R.id.paymentCardEndingLabel;
      TextView paymentCardEndingLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEndingLabel == null) {
        break missingId;
      }

      id = R.id.paymentReference;
      TextView paymentReference = ViewBindings.findChildViewById(rootView, id);
      if (paymentReference == null) {
        break missingId;
      }

      id = R.id.paymentReferenceLabel;
      TextView paymentReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentReferenceLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topUpCode;
      TextView topUpCode = ViewBindings.findChildViewById(rootView, id);
      if (topUpCode == null) {
        break missingId;
      }

      id = R.id.topUpCodeLabel;
      TextView topUpCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCodeLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast, so a root of any other
      // type throws ClassCastException.
      return new FragmentTopUpSuccessBinding((NestedScrollView) rootView, done, message, paymentCardEnding, paymentCardEndingLabel, paymentReference, paymentReferenceLabel, title, topUpCode, topUpCodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
