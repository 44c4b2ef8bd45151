/*
 * Handles the gallery toolbar's done action, returning the selected picture Uris to the caller or
 * prompting when none are selected.
 */
package app.gallery;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.hjq.toast.ToastUtils;
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity;
import com.weltevik.lighthouse.hd.R;

import java.util.ArrayList;

public final class GalleryMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final GalleryActivity activity;

    public GalleryMenuClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Other items return false, leaving them unhandled here.
        if (item.getItemId() != R.id.done) {
            return false;
        }
        // With nothing selected only a toast is shown and the gallery stays open.
        if (activity.getAdapter().getSelectedUris().size() <= 0) {
            ToastUtils.show(activity.getString(R.string.please_select_picture));
        } else {
            // Hand the selected pictures back to the caller and close the gallery.
            activity.getIntent().putParcelableArrayListExtra("data", new ArrayList<>(activity.getAdapter().getSelectedUris()));
            // -1 is RESULT_OK; the activity's own launch intent carries the list under data, so
            // its existing extras go back too.
            activity.setResult(-1, activity.getIntent());
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        // The done click is consumed in both branches.
        return true;
    }
}
