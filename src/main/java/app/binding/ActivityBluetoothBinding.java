/*
 * Gives typed access to the Bluetooth layout's root, its toolbar, an open text view and the two
 * device lists. inflate builds the view tree and passes its root to bind. bind finds the four
 * required children by id in a fixed order and throws NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_bluetooth: the scanned and the paired device lists.
 */
public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView open;

  @NonNull
  public final RecyclerView rvScanDevice;

  @NonNull
  public final RecyclerView pairedList;

  public ActivityBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView open,
      @NonNull RecyclerView rvScanDevice,
      @NonNull RecyclerView pairedList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.open = open;
    this.rvScanDevice = rvScanDevice;
    this.pairedList = pairedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root, not the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.rvScanDevice;
      // The cast assumes the view with this id is a RecyclerView; any other type throws
      // ClassCastException.
      RecyclerView rvScanDevice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.pairedList;
      RecyclerView pairedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pairedList == null) {
        break missingId;
      }

      return new ActivityBluetoothBinding((LinearLayout) rootView,
          toolbar, open, rvScanDevice, pairedList);
    }
    // Builds the error from the resource name, so the message shows the id's name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
