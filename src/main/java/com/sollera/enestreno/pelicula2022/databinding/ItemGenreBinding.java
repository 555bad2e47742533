package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds a typed reference to the one view of the item_genre layout. The field is set once and is
 * never null, because bind() only constructs an instance when the view is found.
 */
public final class ItemGenreBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(). The card itself is the root, not a child of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvGenreName;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private ItemGenreBinding(@NonNull CardView rootView, @NonNull TextView tvGenreName) {
    this.rootView = rootView;
    this.tvGenreName = tvGenreName;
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
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind() receives the layout root rather than the
    // parent. The view is then added to the parent manually below.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // descendants of rootView are searched.
    missingId: {
      // This is the only lookup, so an error from this bind() always names tvGenreName.
      id = R.id.tvGenreName;
      TextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      // Assumes the layout root is a CardView. Any other root type throws a
      // ClassCastException here.
      return new ItemGenreBinding((CardView) rootView, tvGenreName);
    }
    // Reached only after a break, with id holding the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message names the id rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
