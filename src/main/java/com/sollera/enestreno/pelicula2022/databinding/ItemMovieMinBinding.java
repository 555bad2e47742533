package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds typed references to the views of the item_movie_min layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all five views are found.
 *
 * The root is the poster card itself, so a click listener on getRoot() covers the whole card.
 */
public final class ItemMovieMinBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(), and also the card that frames the poster.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The view under this id must be a MaterialCheckBox. Any other class throws a ClassCastException
   * at the lookup instead of being reported as missing.
   */
  @NonNull
  public final MaterialCheckBox cbFavorite;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private ItemMovieMinBinding(@NonNull CardView rootView, @NonNull MaterialCheckBox cbFavorite,
      @NonNull ImageView imgCover, @NonNull RatingBar ratingBar, @NonNull TextView tvQuality,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.imgCover = imgCover;
    this.ratingBar = ratingBar;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type from View to CardView, so card properties can be set without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind() receives the layout root rather than the
    // parent. The view is then added to the parent manually below.
    View root = inflater.inflate(R.layout.item_movie_min, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieMinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // descendants of rootView are searched.
    missingId: {
      // Five lookups run in field order, and the first miss ends the search. Views missing after
      // that one are not listed, so fixing the layout can reveal the next.
      id = R.id.cbFavorite;
      MaterialCheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // A view of a class other than RatingBar under this id throws a ClassCastException here
      // rather than being reported as missing.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a CardView. Any other root type throws a
      // ClassCastException here.
      return new ItemMovieMinBinding((CardView) rootView, cbFavorite, imgCover, ratingBar,
          tvQuality, tvTitle);
    }
    // Reached only after a break, with id holding the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message names the id rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
