/*
 * Binds the fragment_system_general layout: a LinearLayout root with a toolbar, two FrameLayout
 * rows and two TextViews showing cache size and current language. inflate creates the tree and
 * defers to bind. bind resolves the five children by id and fails with a NullPointerException
 * naming the first missing one. All five found views are stored as fields, so callers reach them
 * without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SystemGeneralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final FrameLayout cleanCacheView;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final FrameLayout languageView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order here (toolbar, the two texts, then the two rows) follows bind, not the field
   * declaration order, so direct callers must match it.
   */
  public SystemGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView cacheSizeText,
      @NonNull TextView languageText, @NonNull FrameLayout cleanCacheView,
      @NonNull FrameLayout languageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cacheSizeText = cacheSizeText;
    this.languageText = languageText;
    this.cleanCacheView = cleanCacheView;
    this.languageView = languageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_general, parent, false);
    // Attaching is separate from inflation, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run titleGeneral, tvCacheSize, tvCurrentLanguage, viewCleanCache, viewLanguage. id
    // is set before each one, so if tvCacheSize is absent the exception names tvCacheSize even
    // when later views are also missing.
    missingId: {
      id = R.id.titleGeneral;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView cacheSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tvCurrentLanguage;
      TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.viewCleanCache;
      FrameLayout cleanCacheView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheView == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      FrameLayout languageView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      return new SystemGeneralBinding((LinearLayout) rootView, toolbar, cacheSizeText,
          languageText, cleanCacheView, languageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
