/*
 * Draws the letters A to Z in one column and reports the letter a finger taps or drags over.
 * onDraw splits the height into equal slots and records each letter's baseline in mPointMap, and
 * the gesture listener maps a touch y back to a slot through that map, so no letter can be chosen
 * before the first draw. A drag calls onChoose only when the letter changes, which mCurWord
 * tracks, while a tap calls it every time.
 */
package top.cyvatia.weather.base.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import top.prinetec.base.util.DynamicColorUtilKt;
import top.prinetec.base.util.LogUtil;
import top.prinetec.base.util.ViewUtil;

public final class FirstCharColumnView extends View {

    private static final String TAG = "FirstCharColumnView";

    /**
     * The array order is the top-to-bottom slot order, and its length is the number of slots the
     * height is split into.
     */
    private final String[] charList = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint textPaint;
    private float mTextWidth;
    private float mTextHeight;
    private final GestureDetector mGestureDetector;
    // baseline y of each drawn letter -> letter
    private HashMap<Float, String> mPointMap = new HashMap<>(36);
    private String mCurWord;
    private OnTouchingWordChangedListener listener;

    public FirstCharColumnView(final Context context) {
        this(context, null);
    }

    public FirstCharColumnView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstCharColumnView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ViewUtil.getPx(14));
        textPaint.setColor(DynamicColorUtilKt.getPrimaryColor(context));

        // FontMetrics.top is negative above the baseline, so this holds the font's ascent; a fifth
        // of it lifts each baseline off the bottom edge of its slot.
        mTextHeight = Math.abs(textPaint.getFontMetrics().top);
        mCurWord = "";

        mGestureDetector = new GestureDetector(context, new MySimpleGestureDetector());
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        // Cleared so that baselines from an earlier size cannot match touches after a resize.
        mPointMap.clear();

        for (int i = 0, len = charList.length; i < len; ++i) {
            mTextWidth = textPaint.measureText(charList[i]);
            @NonNull String letter = charList[i];
            // getWidth() / 2 is integer division: a width of 41 gives 20, so with no padding a
            // 10px-wide letter starts at x 15.
            float x = getWidth() / 2 + getPaddingLeft() - mTextWidth / 2f;
            // The slot height is the integer height divided by 26, so a height of 530 gives 20px
            // slots and leaves 10px at the bottom with no letter. With no top padding and an
            // ascent of 15, A's baseline is 20 - 3 = 17 and B's is 37.
            float y = getHeight() / charList.length * (i + 1) + getPaddingTop() - mTextHeight / 5f;

            canvas.drawText(letter, x, y, textPaint);
            // The key must equal y above, because touch lookup finds the slot from this
            // baseline.
            mPointMap.put(getHeight() / charList.length * (i + 1) + getPaddingTop() - mTextHeight / 5f, charList[i]);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {

        // Each event reaches the gesture detector first, so for a tap its onSingleTapUp reaches
        // the listener before the onUp below.
        super.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);

        // Up and cancel always report onUp, whether or not a letter was chosen. The next drag
        // reports its first letter again.
        if ((event.getActionMasked() == MotionEvent.ACTION_UP) || (event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            mCurWord = "";
            if (listener != null) {
                listener.onUp();
            }
            LogUtil.logD(TAG, "onUp");
        }

        // Returning true, even for ACTION_DOWN, keeps the later move and up events coming to this
        // view.
        return true;
    }

    public final void setListener(final OnTouchingWordChangedListener listener) {
        this.listener = listener;
    }

    public final @Nullable OnTouchingWordChangedListener getListener() {
        return listener;
    }

    public final class MySimpleGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(
                @NonNull final MotionEvent e1,
                @NonNull final MotionEvent e2,
                final float distanceX,
                final float distanceY) {
            // The current event's y is used, so the choice follows the finger. A y above the first
            // slot or below the last matches nothing and leaves mCurWord as it was.
            float y = e2.getY();
            for (Map.Entry<Float, String> stringEntry : mPointMap.entrySet()) {
                @NonNull Float key = stringEntry.getKey();
                @NonNull String value = stringEntry.getValue();
                // A hit lies within the letter's slot, which ends a fifth of the ascent below
                // its baseline. With a 20px slot, A takes y 0 up to (not including) 20.
                if (y >= key + mTextHeight / 5f - getHeight() / charList.length
                        && y < key + mTextHeight / 5f) {
                    // Comparing with the last reported letter means a finger that stays in one
                    // slot over many scroll events calls onChoose only once.
                    if (!Intrinsics.areEqual(mCurWord, value)) {
                        if (listener != null) {
                            listener.onChoose(value);
                        }
                        LogUtil.logD(TAG, "onChoose " + value);
                    }
                    mCurWord = value;
                    break;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            // Unlike onScroll, a tap neither checks nor updates mCurWord, so tapping the same
            // letter twice reports it twice.
            float y = e.getY();
            for (Map.Entry<Float, String> stringEntry : mPointMap.entrySet()) {
                @NonNull Float key = stringEntry.getKey();
                @NonNull String value = stringEntry.getValue();
                if (y >= key + mTextHeight / 5f - getHeight() / charList.length
                        && y < key + mTextHeight / 5f) {

                    if (listener != null) {
                        listener.onChoose(value);
                    }
                    LogUtil.logD(TAG, "onSingleTapUp " + value);
                    break;
                }
            }
            return super.onSingleTapUp(e);
        }
    }

    /**
     * onChoose receives one of the letters in charList, and onUp follows each lift or cancel of
     * the finger.
     */
    public interface OnTouchingWordChangedListener {
        void onChoose(String word);
        void onUp();
    }
}
