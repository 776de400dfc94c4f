/*
 * Inflates or wraps the fragment_sms_code_login layout, whose root is a ScrollView rather than a
 * LinearLayout. It keeps typed references to the eight children: an ImageButton, three TextViews,
 * a TextInputLayout with its TextInputEditText, and two MaterialButtons. inflate creates the views
 * and passes the root to bind, which looks up every child by id and throws on the first absent
 * one. A holder therefore exists only with all eight fields non-null.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.jalvolia.core.R;

/**
 * Views of fragment_sms_code_login (SmsCodeLoginFragment).
 */
public final class FragmentSmsCodeLoginBinding implements ViewBinding {
  /**
   * The layout root, typed as ScrollView; getRoot returns this exact view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView enterCodeMessage;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final MaterialButton verify;

  @NonNull
  public final TextView helpMessage;

  @NonNull
  public final MaterialButton helpButton;

  private FragmentSmsCodeLoginBinding(@NonNull ScrollView rootView, @NonNull ImageButton close, @NonNull TextView title, @NonNull TextView enterCodeMessage, @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText code, @NonNull MaterialButton verify, @NonNull TextView helpMessage, @NonNull MaterialButton helpButton) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.enterCodeMessage = enterCodeMessage;
    this.codeLayout = codeLayout;
    this.code = code;
    this.verify = verify;
    this.helpMessage = helpMessage;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attach false, so it returns the ScrollView itself. Attaching, if asked,
    // happens through the addView below.
    View root = inflater.inflate(R.layout.fragment_sms_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeLoginBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Eight guarded lookups run in field order, and the first null leaves the block. For example,
    // with code and verify both missing, id is R.id.code and verify is never searched.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.enterCodeMessage;
      TextView enterCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeMessage == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.verify;
      MaterialButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.helpMessage;
      TextView helpMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView. Passing the root of another layout throws
      // ClassCastException here.
      return new FragmentSmsCodeLoginBinding((ScrollView) rootView, close, title, enterCodeMessage, codeLayout, code, verify, helpMessage, helpButton);
    }
    // The failing id is expanded to package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
