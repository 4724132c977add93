// Stand-in for the floatinglayout library's FloatingListener (no registry serves it).
package io.hamed.floatinglayout.callback;

import android.view.View;

public interface FloatingListener {
    void onCreateListener(View view);

    void onCloseListener();
}
