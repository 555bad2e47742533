/*
 * Wraps the fragment_series view tree, whose six required children are a ProgressBar, an error
 * layout, an error TextView, a RecyclerView, a ShimmerFrameLayout and a SwipeRefreshLayout.
 * inflate() turns the layout into a view tree and passes it to bind(). bind() resolves the ids in
 * field-name order and constructs the object only when all six exist. The object then just holds
 * the references, and getRoot() returns the ConstraintLayout root.
 */
package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds typed references to the views of the fragment_series layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all six views are found.
 */
public final class FragmentSeriesBinding implements ViewBinding {
  /**
   * The same view passed to bind(), kept private so callers go through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ConstraintLayout lyErrorData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerSeries;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorData;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemProgressBar, @NonNull ConstraintLayout lyErrorData,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerSeries,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvErrorData) {
    // Stores the arguments in the order bind() passes them; none are checked here because bind()
    // has already rejected nulls.
    this.rootView = rootView;
    this.itemProgressBar = itemProgressBar;
    this.lyErrorData = lyErrorData;
    this.recyclerView = recyclerView;
    this.shimmerSeries = shimmerSeries;
    this.swipeLayout = swipeLayout;
    this.tvErrorData = tvErrorData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams. Attaching afterwards keeps bind()
    // working on the inflated root rather than on the parent the inflater would return.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Six lookups run in order, starting from itemProgressBar. When several ids are missing,
      // only the first one reached is reported.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerSeries;
      ShimmerFrameLayout shimmerSeries = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSeries == null) {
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

      // Reached only when all six views were found; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new FragmentSeriesBinding((ConstraintLayout) rootView, itemProgressBar, lyErrorData,
          recyclerView, shimmerSeries, swipeLayout, tvErrorData);
    }
    // Turns the failed id into its package:type/entry resource name; from here the method always
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
