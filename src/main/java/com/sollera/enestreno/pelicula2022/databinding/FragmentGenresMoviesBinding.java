/*
 * Wraps a view tree built from R.layout.fragment_genres_movies and holds typed references to eight
 * of its descendant views plus the root ConstraintLayout. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view to bind directly.
 * bind looks up every view once and throws an exception naming the first id it cannot find, so any
 * binding it returns has all fields set.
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

public final class FragmentGenresMoviesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same object bind received,
   * cast to ConstraintLayout.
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
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * references are stored as given, with no checks here.
   */
  private FragmentGenresMoviesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGenresMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout's own root rather than
    // the parent, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_genres_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresMoviesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each successful lookup falls through to the return at the end of this labeled block; any
    // null breaks out with id still holding the id just tried. Checks run in alphabetical order of
    // the names, so if both recyclerView and tvErrorData were missing, recyclerView is the one
    // reported.
    missingId: {
      id = R.id.imgErrorData;
      // The lookup searches the root's descendants, not the root itself; a view with this id but
      // of another class makes the assignment throw ClassCastException instead of taking the
      // missing-id path.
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

      // Requires the passed root itself to be a ConstraintLayout, since the cast throws otherwise.
      return new FragmentGenresMoviesBinding((ConstraintLayout) rootView, imgErrorData,
          itemProgressBar, lyErrorData, progressBar, recyclerView, shimmerMovies, swipeLayout,
          tvErrorData);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a missing
    // swipeLayout yields a message ending in id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
