// Stand-in for PhotoView 2.x's fling listener (com.github.chrisbanes.photoview), handed on to
// io.getstream.photoview's listener by the PhotoView stand-in beside it.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
