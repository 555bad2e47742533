package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds typed references to the views of the item_genre_home layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all three views are found.
 */
public final class ItemGenreHomeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(). It is kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be an ImageButton. A view of another class throws a
   * ClassCastException at the lookup instead of being reported as missing.
   */
  @NonNull
  public final ImageButton btnMoreGenres;

  @NonNull
  public final RecyclerView recyclerViewGenres;

  @NonNull
  public final TextView tvGenresTitle;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private ItemGenreHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMoreGenres, @NonNull RecyclerView recyclerViewGenres,
      @NonNull TextView tvGenresTitle) {
    this.rootView = rootView;
    this.btnMoreGenres = btnMoreGenres;
    this.recyclerViewGenres = recyclerViewGenres;
    this.tvGenresTitle = tvGenresTitle;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers get the root's layout API
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind() receives the layout root rather than the
    // parent. The view is then added to the parent manually below.
    View root = inflater.inflate(R.layout.item_genre_home, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // descendants of rootView are searched.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. With all three
      // missing, the message names btnMoreGenres.
      id = R.id.btnMoreGenres;
      ImageButton btnMoreGenres = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreGenres == null) {
        break missingId;
      }

      id = R.id.recyclerViewGenres;
      RecyclerView recyclerViewGenres = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGenres == null) {
        break missingId;
      }

      id = R.id.tvGenresTitle;
      TextView tvGenresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenresTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new ItemGenreHomeBinding((ConstraintLayout) rootView, btnMoreGenres,
          recyclerViewGenres, tvGenresTitle);
    }
    // Reached only after a break, with id holding the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message names the id rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
