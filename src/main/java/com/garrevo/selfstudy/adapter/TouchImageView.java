/*
 * Sends every touch event to a ScaleGestureDetector whose listener multiplies a stored zoom by
 * each pinch step, clamps it, and applies it as X and Y scale around the gesture focus.
 */
package com.garrevo.selfstudy.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that the user can zoom with two fingers, from 1x to 4x, around the fingers' focus. */
public class TouchImageView extends AppCompatImageView {
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom carries across gestures: 3 times a step of 1.5 gives 4.5, which is clamped
                // to 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true for every event keeps each gesture's later events arriving here.
        return true;
    }
}
