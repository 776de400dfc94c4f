/*
 * Gives typed access to the pay-in-store barcode screen: a barcode image, a message text, and two
 * included layouts, each wrapped in its own binding class. inflate builds
 * R.layout.fragment_pay_in_store_barcode and hands the root to bind. bind checks the four ids in a
 * fixed order and constructs the object around the LinearLayout root only when all are found. A
 * missing id ends in a NullPointerException that names it.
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

import io.jalvolia.core.R;

public final class FragmentPayInStoreBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddToGooglewalletButtonBinding addToWallet;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ViewLoadingIndicatorBinding fetchingWalletToken;

  @NonNull
  public final TextView message;

  private FragmentPayInStoreBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull AddToGooglewalletButtonBinding addToWallet, @NonNull ImageView barcode,
      @NonNull ViewLoadingIndicatorBinding fetchingWalletToken, @NonNull TextView message) {
    this.rootView = rootView;
    this.addToWallet = addToWallet;
    this.barcode = barcode;
    this.fetchingWalletToken = fetchingWalletToken;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayInStoreBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayInStoreBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_in_store_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentPayInStoreBarcodeBinding.bind(root);
  }

  @NonNull
  public static FragmentPayInStoreBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run as addToWallet, barcode, fetchingWalletToken, message; a layout lacking both
      // barcode and message therefore reports barcode.
      id = R.id.addToWallet;
      View addToWallet = ViewBindings.findChildViewById(rootView, id);
      if (addToWallet == null) {
        break missingId;
      }
      // The found view is wrapped in the included layout's own binding, whose bind runs before the
      // remaining ids are checked.
      AddToGooglewalletButtonBinding binding_addToWallet = AddToGooglewalletButtonBinding.bind(addToWallet);

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.fetchingWalletToken;
      View fetchingWalletToken = ViewBindings.findChildViewById(rootView, id);
      if (fetchingWalletToken == null) {
        break missingId;
      }
      // Like addToWallet, this id names the root of an included layout, so the field holds its
      // binding rather than the bare view.
      ViewLoadingIndicatorBinding binding_fetchingWalletToken = ViewLoadingIndicatorBinding.bind(fetchingWalletToken);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with a
      // ClassCastException.
      return new FragmentPayInStoreBarcodeBinding((LinearLayout) rootView, binding_addToWallet,
          barcode, binding_fetchingWalletToken, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
