/*
 * Wraps a view tree built from R.layout.fragment_home and exposes the root ConstraintLayout plus
 * thirty-two typed descendant views as public final fields. The inflate overloads create the tree
 * and pass it to bind; bind can also take a view inflated elsewhere. bind resolves every id once,
 * in ASCII order of the field names, and breaks out of a labeled block on the first null so it can
 * throw a NullPointerException naming that id. A returned binding therefore always has every field
 * non-null. Most fields come in parallel sets of four (btnMore, constain, constrainHeader, img,
 * recyclerView and tv), while recyclerViewByGenre and the single progress, shimmer, swipe and
 * error views stand alone.
 */
package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sollera.enestreno.pelicula2022.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, and it is the very view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised id name as it stands. It is the first lookup in bind because
   * uppercase letters sort before lowercase ones in the check order.
   */
  @NonNull
  public final NestedScrollView LayoutMaster;

  /**
   * One of four ImageButton fields, resolved one after another in bind; a layout lacking any of
   * them makes bind throw before any later group is checked.
   */
  @NonNull
  public final ImageButton btnMoreMoviePremiere;

  @NonNull
  public final ImageButton btnMoreMovies;

  @NonNull
  public final ImageButton btnMoreSeries;

  @NonNull
  public final ImageButton btnMoreSeriesPremiere;

  /**
   * The four constain fields and the four constrainHeader fields are all typed ConstraintLayout,
   * so a view under one of these ids that has a different class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constainLatestMovies;

  @NonNull
  public final ConstraintLayout constainLatestSeries;

  @NonNull
  public final ConstraintLayout constainMoviePremiere;

  @NonNull
  public final ConstraintLayout constainSeriesPremiere;

  @NonNull
  public final ConstraintLayout constrainHeaderLastMovies;

  @NonNull
  public final ConstraintLayout constrainHeaderLastSeries;

  @NonNull
  public final ConstraintLayout constrainHeaderMoviePremiere;

  @NonNull
  public final ConstraintLayout constrainHeaderSeriesPremiere;

  /**
   * Looked up in the image group, while lyErrorData and tvErrorData come much later, because the
   * lookup order follows field names, not the layout's structure.
   */
  @NonNull
  public final ImageView imgErrorData;

  @NonNull
  public final ImageView imgLastMovies;

  @NonNull
  public final ImageView imgLastSeries;

  @NonNull
  public final ImageView imgMoviePremiere;

  @NonNull
  public final ImageView imgSeriesPremiere;

  @NonNull
  public final ConstraintLayout lyErrorData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of five RecyclerView fields. Unlike the other four, it has no matching btnMore, img, tv or
   * header field.
   */
  @NonNull
  public final RecyclerView recyclerViewByGenre;

  @NonNull
  public final RecyclerView recyclerViewLastMovies;

  @NonNull
  public final RecyclerView recyclerViewLastSeries;

  @NonNull
  public final RecyclerView recyclerViewMoviePremiere;

  @NonNull
  public final RecyclerView recyclerViewSeriesPremiere;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, resolved and typed like any other view
   * here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHome;

  /**
   * Only one SwipeRefreshLayout is bound, next to a single progressBar and error group shared by
   * the whole screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorData;

  @NonNull
  public final TextView tvLastMovies;

  @NonNull
  public final TextView tvLastSeries;

  @NonNull
  public final TextView tvMoviePremiere;

  @NonNull
  public final TextView tvSeriesPremiere;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so swapping two ConstraintLayout, ImageView, RecyclerView or TextView arguments would still
   * compile and would bind fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView LayoutMaster, @NonNull ImageButton btnMoreMoviePremiere,
      @NonNull ImageButton btnMoreMovies, @NonNull ImageButton btnMoreSeries,
      @NonNull ImageButton btnMoreSeriesPremiere, @NonNull ConstraintLayout constainLatestMovies,
      @NonNull ConstraintLayout constainLatestSeries,
      @NonNull ConstraintLayout constainMoviePremiere,
      @NonNull ConstraintLayout constainSeriesPremiere,
      @NonNull ConstraintLayout constrainHeaderLastMovies,
      @NonNull ConstraintLayout constrainHeaderLastSeries,
      @NonNull ConstraintLayout constrainHeaderMoviePremiere,
      @NonNull ConstraintLayout constrainHeaderSeriesPremiere, @NonNull ImageView imgErrorData,
      @NonNull ImageView imgLastMovies, @NonNull ImageView imgLastSeries,
      @NonNull ImageView imgMoviePremiere, @NonNull ImageView imgSeriesPremiere,
      @NonNull ConstraintLayout lyErrorData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewByGenre, @NonNull RecyclerView recyclerViewLastMovies,
      @NonNull RecyclerView recyclerViewLastSeries,
      @NonNull RecyclerView recyclerViewMoviePremiere,
      @NonNull RecyclerView recyclerViewSeriesPremiere, @NonNull ShimmerFrameLayout shimmerHome,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvErrorData,
      @NonNull TextView tvLastMovies, @NonNull TextView tvLastSeries,
      @NonNull TextView tvMoviePremiere, @NonNull TextView tvSeriesPremiere) {
    this.rootView = rootView;
    this.LayoutMaster = LayoutMaster;
    this.btnMoreMoviePremiere = btnMoreMoviePremiere;
    this.btnMoreMovies = btnMoreMovies;
    this.btnMoreSeries = btnMoreSeries;
    this.btnMoreSeriesPremiere = btnMoreSeriesPremiere;
    this.constainLatestMovies = constainLatestMovies;
    this.constainLatestSeries = constainLatestSeries;
    this.constainMoviePremiere = constainMoviePremiere;
    this.constainSeriesPremiere = constainSeriesPremiere;
    this.constrainHeaderLastMovies = constrainHeaderLastMovies;
    this.constrainHeaderLastSeries = constrainHeaderLastSeries;
    this.constrainHeaderMoviePremiere = constrainHeaderMoviePremiere;
    this.constrainHeaderSeriesPremiere = constrainHeaderSeriesPremiere;
    this.imgErrorData = imgErrorData;
    this.imgLastMovies = imgLastMovies;
    this.imgLastSeries = imgLastSeries;
    this.imgMoviePremiere = imgMoviePremiere;
    this.imgSeriesPremiere = imgSeriesPremiere;
    this.lyErrorData = lyErrorData;
    this.progressBar = progressBar;
    this.recyclerViewByGenre = recyclerViewByGenre;
    this.recyclerViewLastMovies = recyclerViewLastMovies;
    this.recyclerViewLastSeries = recyclerViewLastSeries;
    this.recyclerViewMoviePremiere = recyclerViewMoviePremiere;
    this.recyclerViewSeriesPremiere = recyclerViewSeriesPremiere;
    this.shimmerHome = shimmerHome;
    this.swipeLayout = swipeLayout;
    this.tvErrorData = tvErrorData;
    this.tvLastMovies = tvLastMovies;
    this.tvLastSeries = tvLastSeries;
    this.tvMoviePremiere = tvMoviePremiere;
    this.tvSeriesPremiere = tvSeriesPremiere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged; getRoot never inflates or looks anything up again.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is the layout root that bind expects, never the
    // parent; parent still provides layout params. With attachToParent true, parent must be
    // non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation, and before bind, so a bind failure
      // leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup that succeeds falls through toward the return at the end of this block; the
    // first null breaks out with id still set to the id just tried. Views found before that point
    // are dropped, and lookups after it never run.
    missingId: {
      id = R.id.LayoutMaster;
      // Only descendants of rootView are searched. If this id belongs to a view that is not a
      // NestedScrollView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      NestedScrollView LayoutMaster = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMaster == null) {
        break missingId;
      }

      id = R.id.btnMoreMoviePremiere;
      ImageButton btnMoreMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMoviePremiere == null) {
        break missingId;
      }

      id = R.id.btnMoreMovies;
      ImageButton btnMoreMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMovies == null) {
        break missingId;
      }

      id = R.id.btnMoreSeries;
      ImageButton btnMoreSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSeries == null) {
        break missingId;
      }

      id = R.id.btnMoreSeriesPremiere;
      ImageButton btnMoreSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSeriesPremiere == null) {
        break missingId;
      }

      id = R.id.constainLatestMovies;
      ConstraintLayout constainLatestMovies = ViewBindings.findChildViewById(rootView, id);
      if (constainLatestMovies == null) {
        break missingId;
      }

      id = R.id.constainLatestSeries;
      ConstraintLayout constainLatestSeries = ViewBindings.findChildViewById(rootView, id);
      if (constainLatestSeries == null) {
        break missingId;
      }

      id = R.id.constainMoviePremiere;
      ConstraintLayout constainMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (constainMoviePremiere == null) {
        break missingId;
      }

      id = R.id.constainSeriesPremiere;
      ConstraintLayout constainSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (constainSeriesPremiere == null) {
        break missingId;
      }

      id = R.id.constrainHeaderLastMovies;
      ConstraintLayout constrainHeaderLastMovies = ViewBindings.findChildViewById(rootView, id);
      if (constrainHeaderLastMovies == null) {
        break missingId;
      }

      id = R.id.constrainHeaderLastSeries;
      ConstraintLayout constrainHeaderLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (constrainHeaderLastSeries == null) {
        break missingId;
      }

      id = R.id.constrainHeaderMoviePremiere;
      ConstraintLayout constrainHeaderMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (constrainHeaderMoviePremiere == null) {
        break missingId;
      }

      id = R.id.constrainHeaderSeriesPremiere;
      ConstraintLayout constrainHeaderSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (constrainHeaderSeriesPremiere == null) {
        break missingId;
      }

      id = R.id.imgErrorData;
      ImageView imgErrorData = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorData == null) {
        break missingId;
      }

      id = R.id.imgLastMovies;
      ImageView imgLastMovies = ViewBindings.findChildViewById(rootView, id);
      if (imgLastMovies == null) {
        break missingId;
      }

      id = R.id.imgLastSeries;
      ImageView imgLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgLastSeries == null) {
        break missingId;
      }

      id = R.id.imgMoviePremiere;
      ImageView imgMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (imgMoviePremiere == null) {
        break missingId;
      }

      id = R.id.imgSeriesPremiere;
      ImageView imgSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (imgSeriesPremiere == null) {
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

      // Checked ahead of the four section lists only because "B" sorts before "L", "M" and "S" in
      // the name order.
      id = R.id.recyclerViewByGenre;
      RecyclerView recyclerViewByGenre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewByGenre == null) {
        break missingId;
      }

      id = R.id.recyclerViewLastMovies;
      RecyclerView recyclerViewLastMovies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastMovies == null) {
        break missingId;
      }

      id = R.id.recyclerViewLastSeries;
      RecyclerView recyclerViewLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastSeries == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoviePremiere;
      RecyclerView recyclerViewMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoviePremiere == null) {
        break missingId;
      }

      id = R.id.recyclerViewSeriesPremiere;
      RecyclerView recyclerViewSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeriesPremiere == null) {
        break missingId;
      }

      // Resolved after all five RecyclerView lookups; if it is missing, every list has already
      // been found and then discarded when bind breaks out.
      id = R.id.shimmerHome;
      ShimmerFrameLayout shimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHome == null) {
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

      id = R.id.tvLastMovies;
      TextView tvLastMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovies == null) {
        break missingId;
      }

      id = R.id.tvLastSeries;
      TextView tvLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeries == null) {
        break missingId;
      }

      id = R.id.tvMoviePremiere;
      TextView tvMoviePremiere = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviePremiere == null) {
        break missingId;
      }

      id = R.id.tvSeriesPremiere;
      TextView tvSeriesPremiere = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesPremiere == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null views. The cast requires the
      // view passed to bind to be a ConstraintLayout itself.
      return new FragmentHomeBinding((ConstraintLayout) rootView, LayoutMaster, btnMoreMoviePremiere,
          btnMoreMovies, btnMoreSeries, btnMoreSeriesPremiere, constainLatestMovies,
          constainLatestSeries, constainMoviePremiere, constainSeriesPremiere,
          constrainHeaderLastMovies, constrainHeaderLastSeries, constrainHeaderMoviePremiere,
          constrainHeaderSeriesPremiere, imgErrorData, imgLastMovies, imgLastSeries,
          imgMoviePremiere, imgSeriesPremiere, lyErrorData, progressBar, recyclerViewByGenre,
          recyclerViewLastMovies, recyclerViewLastSeries, recyclerViewMoviePremiere,
          recyclerViewSeriesPremiere, shimmerHome, swipeLayout, tvErrorData, tvLastMovies,
          tvLastSeries, tvMoviePremiere, tvSeriesPremiere);
    }
    // Runs only after a break. If tvLastSeries were absent while every earlier id resolved, id
    // would still hold R.id.tvLastSeries, and getResourceName would return a full name ending in
    // id/tvLastSeries.
    String missingId = rootView.getResources().getResourceName(id);
    // Even when several views are missing, the message names only the first one in the check
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
