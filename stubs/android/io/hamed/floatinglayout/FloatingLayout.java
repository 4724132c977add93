// Stand-in for the floatinglayout library's FloatingLayout (no registry serves it): inflates a layout into an overlay window that its root_container view drags.
package io.hamed.floatinglayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;


import io.hamed.floatinglayout.callback.FloatingListener;

public class FloatingLayout {
    private final Context context;
    private final int layoutRes;
    private FloatingListener listener;
    private WindowManager windowManager;
    private View view;

    public FloatingLayout(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setFloatingListener(FloatingListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void create() {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(view, params);

        int dragId = context.getResources().getIdentifier("root_container", "id", context.getPackageName());
        View dragView = dragId == 0 ? null : view.findViewById(dragId);
        if (dragView != null) {
            dragView.setOnTouchListener(new View.OnTouchListener() {
                private int startX, startY;
                private float touchX, touchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = params.x;
                            startY = params.y;
                            touchX = event.getRawX();
                            touchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            params.x = startX + (int) (event.getRawX() - touchX);
                            params.y = startY + (int) (event.getRawY() - touchY);
                            if (view != null) {
                                windowManager.updateViewLayout(view, params);
                            }
                            return true;
                    }
                    return false;
                }
            });
        }
        if (listener != null) {
            listener.onCreateListener(view);
        }
    }

    public void destroy() {
        if (view != null) {
            windowManager.removeView(view);
            view = null;
        }
        if (listener != null) {
            listener.onCloseListener();
        }
    }
}
