/*
 * Holds the label and the YouTube thumbnail view of one testimonial row, set once by
 * ListRowTestimonialBindingImpl through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Binding for R.layout.list_row_testimonial: one testimonial with its thumbnail and label.
 */
public abstract class ListRowTestimonialBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Typed as YouTubeThumbnailView, so a layout that uses a plain ImageView under this id fails the
   * cast in the subclass.
   */
  @NonNull
  public final YouTubeThumbnailView videoThumbnailImageView;

  protected ListRowTestimonialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, YouTubeThumbnailView videoThumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.videoThumbnailImageView = videoThumbnailImageView;
  }
}
