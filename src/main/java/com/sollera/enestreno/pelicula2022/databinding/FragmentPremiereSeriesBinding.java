/*
 * Gives typed access to the views of the fragment_premiere_series layout. Either inflate overload
 * inflates that layout and hands its root to bind, which looks up eight child views by id in a
 * fixed order and throws on the first one it cannot find. The private constructor runs only once
 * all eight are found, so each binding holds non-null final references, and getRoot returns the
 * layout root.
 */
package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sollera.enestreno.pelicula2022.R;

public final class FragmentPremiereSeriesBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgErrorData;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ConstraintLayout lyErrorData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerMovies;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorData;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private FragmentPremiereSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgErrorData, @NonNull ProgressBar itemProgressBar,
      @NonNull ConstraintLayout lyErrorData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerMovies,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvErrorData) {
    this.rootView = rootView;
    this.imgErrorData = imgErrorData;
    this.itemProgressBar = itemProgressBar;
    this.lyErrorData = lyErrorData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerMovies = shimmerMovies;
    this.swipeLayout = swipeLayout;
    this.tvErrorData = tvErrorData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiereSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiereSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root instead of the
    // parent; a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_premiere_series, parent, false);
    // Manual adding keeps the value passed to bind the layout root; attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an already inflated view; rootView must be a ConstraintLayout, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static FragmentPremiereSeriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup and leaves this block on null, so id ends up holding
    // the first missing view's id and later views are not checked.
    missingId: {
      id = R.id.imgErrorData;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      ImageView imgErrorData = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorData == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lyErrorData;
      ConstraintLayout lyErrorData = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerMovies;
      ShimmerFrameLayout shimmerMovies = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMovies == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorData;
      TextView tvErrorData = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorData == null) {
        break missingId;
      }

      return new FragmentPremiereSeriesBinding((ConstraintLayout) rootView, imgErrorData,
          itemProgressBar, lyErrorData, progressBar, recyclerView, shimmerMovies, swipeLayout,
          tvErrorData);
    }
    // Example: if the first three views are found but progressBar is not, id is R.id.progressBar
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
