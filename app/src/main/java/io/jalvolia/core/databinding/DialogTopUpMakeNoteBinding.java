/*
 * Inflates or binds dialog_top_up_make_note and exposes its LinearLayout root with two message
 * TextViews, a back TextView and an ok Button. bind finds the four views by id in the order back,
 * message1, message2, ok, and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

/**
 * Holds the views of dialog_top_up_make_note: the guest's reminder to note the top-up code.
 */
public final class DialogTopUpMakeNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final Button ok;

  private DialogTopUpMakeNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextView message1, @NonNull TextView message2, @NonNull Button ok) {
    this.rootView = rootView;
    this.back = back;
    this.message1 = message1;
    this.message2 = message2;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpMakeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpMakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means both paths end in
    // bind with the same root view.
    View root = inflater.inflate(R.layout.dialog_top_up_make_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpMakeNoteBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // All four lookups succeeded, so each @NonNull field receives a non-null view; the cast
      // requires the root passed in to be a LinearLayout.
      return new DialogTopUpMakeNoteBinding((LinearLayout) rootView, back, message1, message2, ok);
    }
    // For instance, with message2 absent the block breaks while id equals R.id.message2, and
    // getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
