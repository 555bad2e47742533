/*
 * Turns an inflated fragment_content view tree into an object with one typed field per required
 * child view. The inflate() overloads create the tree from the layout resource and add it to a
 * parent on request, then hand it to bind(). bind() looks up nineteen ids one after another and
 * calls the private constructor only when every lookup returns a view; otherwise it throws.
 * getRoot() hands back the ConstraintLayout given to bind(). An instance keeps no other state, and
 * its fields do not change after construction.
 */
package com.sollera.enestreno.pelicula2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sollera.enestreno.pelicula2022.R;

/**
 * Holds typed references to the views of the fragment_content layout. The fields are set once and
 * are never null, because bind() only constructs an instance when all nineteen views are found.
 *
 * The view with id native_ad_layout is exposed as nativeAdLayout.
 */
public final class FragmentContentBinding implements ViewBinding {
  /**
   * Not public like the other fields; callers reach it through getRoot(), and it is the very view
   * passed to bind(), cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbFavorite;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout linearPlay;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView numRating;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvGenreName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvRuntimeData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind(), which has already checked every view.
   */
  private FragmentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbFavorite, @NonNull ImageView imgGift, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPoster, @NonNull ImageView imgShare, @NonNull ImageView imgThumb,
      @NonNull LinearLayout linearPlay, @NonNull FrameLayout nativeAdLayout,
      @NonNull TextView numRating, @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
      @NonNull TextView tvDetails, @NonNull TextView tvDirectorName, @NonNull TextView tvGenreName,
      @NonNull TextView tvPlay, @NonNull TextView tvQuality, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvRuntimeData, @NonNull TextView tvTitle) {
    // The arguments arrive in the order of the constructor call at the end of bind(). Adding a
    // view to the layout means adding a field, a parameter, an assignment and a lookup, all kept
    // in the same order.
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.imgGift = imgGift;
    this.imgPlay = imgPlay;
    this.imgPoster = imgPoster;
    this.imgShare = imgShare;
    this.imgThumb = imgThumb;
    this.linearPlay = linearPlay;
    this.nativeAdLayout = nativeAdLayout;
    this.numRating = numRating;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.tvDetails = tvDetails;
    this.tvDirectorName = tvDirectorName;
    this.tvGenreName = tvGenreName;
    this.tvPlay = tvPlay;
    this.tvQuality = tvQuality;
    this.tvReleaseDate = tvReleaseDate;
    this.tvRuntimeData = tvRuntimeData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root
   * element's layout_ attributes are not applied until the caller adds the root somewhere itself.
   */
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply LayoutParams while the call still
    // returns the layout's own root. With true the inflater would return the parent, and bind()
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException before bind() runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves the labeled block with id still holding the failed lookup; only the return at
    // the block's end avoids the throw below it.
    missingId: {
      // Lookups run in field-name order. If imgGift and tvTitle are both missing, id holds the
      // imgGift id at the break and tvTitle is never checked.
      id = R.id.cbFavorite;
      // findChildViewById searches the views below rootView and never matches rootView itself.
      MaterialCheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.linearPlay;
      LinearLayout linearPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearPlay == null) {
        break missingId;
      }

      // This id is named native_ad_layout while the field is nativeAdLayout, so a failure here
      // names native_ad_layout in the message.
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.numRating;
      TextView numRating = ViewBindings.findChildViewById(rootView, id);
      if (numRating == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDirectorName;
      TextView tvDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorName == null) {
        break missingId;
      }

      id = R.id.tvGenreName;
      TextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvRuntimeData;
      TextView tvRuntimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntimeData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, and only after all nineteen lookups have passed.
      return new FragmentContentBinding((ConstraintLayout) rootView, cbFavorite, imgGift, imgPlay,
          imgPoster, imgShare, imgThumb, linearPlay, nativeAdLayout, numRating, progressBar,
          ratingBar, tvDetails, tvDirectorName, tvGenreName, tvPlay, tvQuality, tvReleaseDate,
          tvRuntimeData, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with id/ and
    // the view's name, for example id/tvTitle. An id without a resource name would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
