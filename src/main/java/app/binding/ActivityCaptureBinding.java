/*
 * Gives typed access to the capture layout's root, toolbar, camera preview and capture button.
 * inflate builds the view tree and passes its root to bind. bind checks the three required
 * children in order and throws NullPointerException for the first id it can't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_capture: the camera preview and the capture button.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final TextView btnCapture;

  public ActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull PreviewView viewFinder,
      @NonNull TextView btnCapture) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
    this.btnCapture = btnCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned root is the layout's own, not the parent; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, then viewFinder, then btnCapture; a break leaves id at the one that
    // failed.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // The view under this id must be a PreviewView or a subclass, or the cast throws
      // ClassCastException.
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      TextView btnCapture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // Because the root is cast, bind only accepts a LinearLayout root.
      return new ActivityCaptureBinding((LinearLayout) rootView, toolbar, viewFinder, btnCapture);
    }
    // Reached only by a break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
