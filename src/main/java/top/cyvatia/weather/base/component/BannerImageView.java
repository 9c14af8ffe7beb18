/*
 * Image view that turns raw touch events into callback calls for single taps, double taps and
 * step-by-step pan/zoom. onTouchEvent sorts each event, and eventModel holds the gesture mode: 0
 * for idle or one finger (taps only), 1 for two-finger pan/zoom, and 2 for the one finger left
 * after a two-finger gesture. moveDell turns the stored points point1/point2 into deltas and a
 * scale. A Handler message with code 3 delays the single tap, so a second tap in time can become a
 * double tap instead. With no callback set, events go to the superclass unchanged.
 */
package top.cyvatia.weather.base.component;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import top.prinetec.base.util.LogUtil;

public final class BannerImageView extends AppCompatImageView {

    /**
     * Longest gap allowed between the first up and the second down of a double tap, taken from the
     * platform setting.
     */
    private final int DOUBLE_TAP_TIMEOUT;
    /**
     * Shortest such gap in milliseconds; a second down less than 40 ms after the first up is not a
     * double tap.
     */
    private final int DOUBLE_TAP_MIN_TIME;
    /**
     * Square of the scaled double-tap slop, compared with squared distances so no square root is
     * needed.
     */
    private int mDoubleTapSlopSquare;
    /**
     * Gesture mode: 0 until two fingers touch, 1 while two fingers pan/zoom, 2 after one of them
     * lifts; set back to 0 on up or cancel.
     */
    private int eventModel;
    /**
     * Last positions of pointer 0 and pointer 1 seen by moveDell; null means the next move starts
     * a fresh baseline.
     */
    private PointF point1 = null;
    private PointF point2 = null;

    // Double-tap tracking state.
    private boolean mStillDown;
    private boolean mAlwaysInTapRegion;
    private boolean mAlwaysInBiggerTapRegion;
    private boolean mIsDoubleTapping;

    // The latest down event. Not null once the first tap has occurred.
    private MotionEvent mCurrentDownEvent;

    // Set when the tap timer fires while the finger is still down; the single tap is then
    // delivered on the following up event.
    private boolean mDeferConfirmSingleTap;

    // When set, the next up event does not confirm a single tap.
    private boolean mIgnoreNextUpEvent;

    // The current motion event that is being handled.
    private MotionEvent mCurrentMotionEvent;

    // The previous up event, used to determine whether the current down event constitutes
    // a double tap.
    private MotionEvent mPreviousUpEvent;

    // Focus point of the pointers at the last down event.
    private float mLastFocusX;
    private float mLastFocusY;
    private float mDownFocusX;
    private float mDownFocusY;
    private boolean mHasRecordedClassification;

    private BannerImageCallback callback;
    // Constructors

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
        DOUBLE_TAP_MIN_TIME = 40;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledDoubleTapSlop();
        mDoubleTapSlopSquare = touchSlop * touchSlop;
    }

    public final BannerImageCallback getCallback() {
        return callback;
    }

    public final void setCallback(BannerImageCallback callback) {
        this.callback = callback;
    }

    /**
     * Built during construction on the constructing thread's looper, so tap messages run on that
     * thread. Message 3 is the pending single tap: if the finger has already lifted, the tap is
     * reported now; otherwise mDeferConfirmSingleTap is set so the up event reports it. Any other
     * message code throws.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (callback != null) {
                        if (!mStillDown) {
                            callback.onSingleTap();
                        } else {
                            mDeferConfirmSingleTap = true;
                        }
                    }
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tells the callback once this view has left the window.
        if (this.callback != null) {
            this.callback.onViewRemoved();
        }
    }

    /**
     * Drops the pending tap message and clears every tap flag. It runs when two fingers start and
     * on ACTION_CANCEL, so an aborted gesture fires no single or double tap.
     */
    private void cancel() {
        mHandler.removeMessages(3);
        mIsDoubleTapping = false;
        mStillDown = false;
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
        mDeferConfirmSingleTap = false;
        mIgnoreNextUpEvent = false;
    }

    /**
     * Needs the bigger-tap-region flag, a gap between 40 ms and DOUBLE_TAP_TIMEOUT, and two downs
     * closer than the slop. Example: with a slop of 100 px the square is 10000; downs 60 px and 80
     * px apart give 3600 + 6400 = 10000, which is not below 10000, so the pair is rejected.
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
                                          MotionEvent secondDown) {
        // Also false whenever setMAlwaysInBiggerTapRegion(false) was called after the last down.
        if (!mAlwaysInBiggerTapRegion) {
            return false;
        }

        long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }

        // Coordinates are cut to int before they are subtracted.
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
    }

    /**
     * Reports one step of movement since the previous call, then stores the current positions as
     * the next baseline, so the deltas add up over a gesture.
     */
    private void moveDell(MotionEvent event) {
        if (eventModel == 1) {  // 双指触摸
            if (event.getPointerCount() < 2) {
                return;
            }

            // On the first move after a reset, both baselines equal the current positions, so the
            // first report is dx = dy = 0 and scale = 1.
            if (point1 == null) {
                point1 = new PointF(event.getX(0), event.getY(0));
            }
            if (point2 == null) {
                point2 = new PointF(event.getX(1), event.getY(1));
            }

            float x1 = event.getX(0);
            float y1 = event.getY(0);
            float x2 = event.getX(1);
            float y2 = event.getY(1);

            double s1 = (double) ((point2.x - point1.x) * (point2.x - point1.x)) + (point2.y - point1.y) * (point2.y - point1.y);
            s1 = Math.sqrt(s1);
            double s2 = (double) ((x2 - x1) * (x2 - x1)) + (y2 - y1) * (y2 - y1);
            s2 = Math.sqrt(s2);
            // Scale is the new finger distance over the old one; for example, fingers 100 px apart
            // that move to 150 px apart give 1.5, and 1.0 means no pinch.
            double scale = s2 / s1;

            // The translation follows pointer 0 only, not the midpoint of the two fingers.
            float dx = x1 - point1.x;
            float dy = y1 - point1.y;

            LogUtil.logD("BannerImageView", "dx: " + dx + "    dy: " + dy + "   scale: " + scale);
            if (callback != null) {
                callback.onEvent(dx, dy, scale);
            }

            point1.set(event.getX(0), event.getY(0));
            point2.set(event.getX(1), event.getY(1));
        } else if (this.eventModel == 2) { // 单指触摸
            // One-finger pan: scale is always 1.0 and point2 is not used.
            if (point1 == null) {
                point1 = new PointF(event.getX(0), event.getY(0));
            }

            float dx = event.getX(0) - point1.x;
            float dy = event.getY(0) - point1.y;
            Log.e(BannerImageView.class.getName(), "dx: " + dx + "    dy: " + dy + "   scale: " + 1);
            if (callback != null) {
                callback.onEvent(dx, dy, 1.0);
            }
            point1.set(event.getX(0), event.getY(0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no callback, no one would receive the gestures, so the normal image view handling
        // applies.
        if (this.callback == null) {
            return super.onTouchEvent(event);
        }

        if (this.mCurrentMotionEvent != null) {
            // The earlier copy is recycled before a new one is obtained, because the framework may
            // reuse the passed event after this method returns.
            this.mCurrentMotionEvent.recycle();
        }
        this.mCurrentMotionEvent = MotionEvent.obtain(event);

        int action = event.getAction();
        boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        // On a pointer-up the lifting pointer is left out of the focus average. For example,
        // fingers at x 100 and 300, with the second lifting, give focusX 100, not 200.
        int skipIndex = pointerUp ? event.getActionIndex() : -1;

        float sumX = 0f;
        float sumY = 0f;
        for (int pointerCount = event.getPointerCount(), i = 0; i < pointerCount; i++) {
            if (skipIndex == i) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // ACTION_POINTER_UP only comes with at least two pointers, so count is at least one.
        int count = pointerUp ? event.getPointerCount() - 1 : event.getPointerCount();
        float focusX = sumX / count;
        float focusY = sumY / count;

        boolean handled = false;
        // The switch to two-finger mode happens on the first event that shows exactly two pointers
        // while the mode is 0, usually ACTION_POINTER_DOWN. Taps are cancelled and the parent is
        // asked not to intercept, so the parent does not take over the pinch.
        if (eventModel == 0 && event.getPointerCount() == 2) { // 双指触摸
            eventModel = 1;
            this.cancel();
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            this.callback.onTouchStart();
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A pending tap message means the previous down was within DOUBLE_TAP_TIMEOUT. It
                // is removed in both branches, so only this latest down can still be reported as a
                // single tap.
                boolean hadTapMessage = mHandler.hasMessages(3);
                if (hadTapMessage) {
                    mHandler.removeMessages(3);
                }
                if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) && hadTapMessage &&
                        isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, event)) {
                    // This is a second tap
                    mIsDoubleTapping = true;
                    // No tap message is scheduled for this down, and mIsDoubleTapping blocks the
                    // single tap on the next up, so no single tap follows a double tap.
                    callback.doubleClick();
                } else {
                    // This is a first tap (视为单击事件)
                    // 延迟 tap 事件发送
                    mHandler.sendEmptyMessageDelayed(3, DOUBLE_TAP_TIMEOUT);
                }

                mLastFocusX = focusX;
                mDownFocusX = focusX;
                mLastFocusY = focusY;
                mDownFocusY = focusY;

                if (mCurrentDownEvent != null) {
                    mCurrentDownEvent.recycle();
                }
                mCurrentDownEvent = MotionEvent.obtain(event);
                mAlwaysInTapRegion = true;
                mAlwaysInBiggerTapRegion = true;
                mStillDown = true;
                mDeferConfirmSingleTap = false;
                mHasRecordedClassification = false;

                // Returning true on down is what makes the view receive the rest of the gesture;
                // the other branches return false.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger in mode 2 keeps mode 2, because the switch above only fires from
                // mode 0. Clearing point1 makes the next move start from a new baseline instead of
                // jumping.
                if (eventModel == 2) {
                    point1 = null;
                    handled = false;
                } else if (eventModel == 1) {
                    handled = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting one of two fingers drops to one-finger panning. point1 is cleared
                // because pointer indices shift after a lift, and the old baseline would report a
                // jump.
                if (eventModel != 0) {
                    eventModel = 2;
                    point1 = null;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves in mode 0 are ignored, so a single finger from idle only produces taps.
                if (eventModel == 2) {
                    moveDell(event);
                } else if (eventModel == 1) {
                    moveDell(event);
                }
                handled = false;
                break;
            }
            case MotionEvent.ACTION_UP:
                // Ending a pan/zoom gesture sends onTouchEnd and skips all tap handling, so
                // releasing a pinch never counts as a tap.
                if (eventModel == 1 || eventModel == 2) {
                    eventModel = 0;
                    point1 = null;
                    point2 = null;
                    this.callback.onTouchEnd();
                    handled = false;
                } else {
                    mStillDown = false;
                    MotionEvent currentUpEvent = MotionEvent.obtain(event);
                    // A single tap is reported here only if the timer already fired during the
                    // press; otherwise the still-pending message reports it DOUBLE_TAP_TIMEOUT
                    // after the down.
                    if (!mIsDoubleTapping && mAlwaysInTapRegion && !mIgnoreNextUpEvent) {
                        if (mDeferConfirmSingleTap) {
                            callback.onSingleTap();
                        }
                    }
                    if (mPreviousUpEvent != null) {
                        mPreviousUpEvent.recycle();
                    }
                    // Hold the event we obtained above - listeners may have changed the original.
                    mPreviousUpEvent = currentUpEvent;
                    mIsDoubleTapping = false;
                    mDeferConfirmSingleTap = false;
                    mIgnoreNextUpEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Tap state is cleared in every mode, but onTouchEnd is only sent if a pan/zoom
                // gesture was active.
                cancel();
                if (eventModel != 0) {
                    eventModel = 0;
                    point1 = null;
                    point2 = null;
                    this.callback.onTouchEnd();
                }
                break;
        }


        return handled;
    }

    /**
     * Lets outside code stop a double tap: false makes isConsideredDoubleTap fail until the next
     * down sets the flag back to true.
     */
    public final void setMAlwaysInBiggerTapRegion(boolean mAlwaysInBiggerTapRegion) {
        this.mAlwaysInBiggerTapRegion = mAlwaysInBiggerTapRegion;
    }

    public final boolean getMAlwaysInBiggerTapRegion() {
        return this.mAlwaysInBiggerTapRegion;
    }
}
