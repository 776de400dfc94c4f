/*
 * Wraps card_ev, an EV card with a title and three named groups: a loading group, a connect-car
 * prompt with info text and a connect button, and a vehicle-data group. The vehicle-data group
 * carries a horizontal status view, a battery view and a contacting-car indicator. inflate builds
 * the LinearLayout tree and bind requires all eleven ids before it constructs the holder. Several
 * groups are typed as plain View, so callers can show or hide them without knowing their layout
 * class.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.core.ev.presentation.EvBatteryView;
import io.jalvolia.core.ev.presentation.EvStatusHorizontal;

/**
 * Views of card_ev (the home EV card, EvCardViewHolder).
 */
public final class CardEvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed View, with txtLoading held as its own field.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView txtLoading;

  /**
   * Plain View for the connect prompt; tvInfo and btnConnect are held as separate fields.
   */
  @NonNull
  public final View connectCarLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final Button btnConnect;

  /**
   * Plain View for the vehicle group; status, progressBattery and the loadingData indicator are
   * separate fields.
   */
  @NonNull
  public final View vehicleData;

  @NonNull
  public final EvStatusHorizontal status;

  @NonNull
  public final EvBatteryView progressBattery;

  @NonNull
  public final View loadingData;

  @NonNull
  public final TextView txtContactingCar;

  private CardEvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View loading, @NonNull TextView txtLoading, @NonNull View connectCarLayout, @NonNull TextView tvInfo, @NonNull Button btnConnect, @NonNull View vehicleData, @NonNull EvStatusHorizontal status, @NonNull EvBatteryView progressBattery, @NonNull View loadingData, @NonNull TextView txtContactingCar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.loading = loading;
    this.txtLoading = txtLoading;
    this.connectCarLayout = connectCarLayout;
    this.tvInfo = tvInfo;
    this.btnConnect = btnConnect;
    this.vehicleData = vehicleData;
    this.status = status;
    this.progressBattery = progressBattery;
    this.loadingData = loadingData;
    this.txtContactingCar = txtContactingCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand below; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.card_ev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEvBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups follow the field order, tvTitle first and txtContactingCar last. If the connect
    // button is missing, the message names btnConnect, because the five lookups before it succeed
    // and id then holds its id.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.connectCarLayout;
      View connectCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectCarLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.vehicleData;
      View vehicleData = ViewBindings.findChildViewById(rootView, id);
      if (vehicleData == null) {
        break missingId;
      }

      id = R.id.status;
      // The custom types EvStatusHorizontal and EvBatteryView must match the views under these
      // ids.
      EvStatusHorizontal status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.progressBattery;
      EvBatteryView progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.loadingData;
      View loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }

      id = R.id.txtContactingCar;
      TextView txtContactingCar = ViewBindings.findChildViewById(rootView, id);
      if (txtContactingCar == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new CardEvBinding((LinearLayout) rootView, tvTitle, loading, txtLoading, connectCarLayout, tvInfo, btnConnect, vehicleData, status, progressBattery, loadingData, txtContactingCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
