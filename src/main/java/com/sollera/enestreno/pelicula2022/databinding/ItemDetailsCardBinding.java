package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds typed references to the views of the item_details_card layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all three views are found.
 *
 * The view with id native_ad_layout is exposed as nativeAdLayout.
 */
public final class ItemDetailsCardBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(). It is kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private ItemDetailsCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout nativeAdLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.nativeAdLayout = nativeAdLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers get the root's layout API
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind() receives the layout root rather than the
    // parent. The view is then added to the parent manually below.
    View root = inflater.inflate(R.layout.item_details_card, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // descendants of rootView are searched.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. After adding it to
      // the layout, a later one may still fail.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The R.id name keeps the layout's snake_case, and that is the form the error message shows.
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new ItemDetailsCardBinding((LinearLayout) rootView, card, nativeAdLayout, tvTitle);
    }
    // Reached only after a break, with id holding the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message names the id rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
