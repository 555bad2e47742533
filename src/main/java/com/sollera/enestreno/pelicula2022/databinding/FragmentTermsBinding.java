package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds typed references to the views of the fragment_terms layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all two views are found.
 */
public final class FragmentTermsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so getRoot() returns a narrower type than the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind() receives the layout root rather than the
    // parent. The view is then added to the parent manually below.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      // Root already carries layout params built from parent by the inflater, and they apply on
      // this add.
      parent.addView(root);
    }
    // bind() runs after addView, so a missing view throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // descendants of rootView are searched.
    missingId: {
      id = R.id.progressBar;
      // progressBar is checked first, so with both views missing the message names progressBar,
      // not webView.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // A descendant with this id that is not a WebView throws ClassCastException here instead of
      // the missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new FragmentTermsBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    // Reached only after a break, with id holding the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.sollera.enestreno.pelicula2022:id/webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
