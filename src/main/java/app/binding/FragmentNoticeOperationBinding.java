/*
 * Binds fragment_notice_operation to typed fields for a toolbar, title and content EditText
 * fields, and a submit button. Both inflate overloads inflate the layout detached and delegate to
 * bind. bind resolves the four children in order and constructs the binding only when all exist;
 * otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_notice_operation.
 */
public final class FragmentNoticeOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText etNoticeTitle;

  @NonNull
  public final EditText etNoticeContent;

  @NonNull
  public final TextView submitButton;

  /**
   * The constructor takes its arguments as given; only bind checks that each view was found.
   */
  public FragmentNoticeOperationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull EditText etNoticeTitle,
      @NonNull EditText etNoticeContent,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etNoticeTitle = etNoticeTitle;
    this.etNoticeContent = etNoticeContent;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeOperationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run toolbar, etNoticeTitle, etNoticeContent, then submitButton. If both edit fields
    // are missing, only etNoticeTitle is reported, because the block exits at the first null.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etNoticeTitle;
      EditText etNoticeTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNoticeTitle == null) {
        break missingId;
      }

      id = R.id.etNoticeContent;
      EditText etNoticeContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNoticeContent == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentNoticeOperationBinding((LinearLayout) rootView,
          toolbar, etNoticeTitle, etNoticeContent, submitButton);
    }
    // getResourceName resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
