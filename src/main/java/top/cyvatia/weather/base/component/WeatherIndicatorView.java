/*
 * Page dots in which dot 0 shows a location icon while the other dots keep the backgrounds set in
 * CircleIndicator3. Creating dots, changing the selected page and repainting all backgrounds each
 * choose a drawable through getIndicatorBackgroundResId and apply it through
 * bindIndicatorBackground. The inherited mLastPosition carries the selected dot from one of these
 * calls to the next, so each call knows which dot to revert.
 */
package top.cyvatia.weather.base.component;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator3;
import me.relex.circleindicator.Config;

import top.cyvatia.weather.R;
import top.prinetec.base.util.ViewUtil;

/**
 * 天气页指示器，第一个圆点显示为定位图标
 */
public final class WeatherIndicatorView extends CircleIndicator3 {

    /**
     * Both ids name the same icon, so dot 0 shows selected or unselected only through its tint.
     */
    private final int firstDotResId = R.drawable.ic_baseline_location_on_16;
    private final int firstDotUnselectedResId = R.drawable.ic_baseline_location_on_16;
    /**
     * A null tint list sets the plain resource background. Otherwise the drawable is mutated
     * before tinting, so the tint stays on this dot and does not reach other drawables loaded from
     * the same resource.
     */
    private void bindIndicatorBackground(View view, @DrawableRes int backgroundResId, ColorStateList colorStateList) {
        if (colorStateList != null) {
            final Context context = getContext();
            Drawable drawable = ContextCompat.getDrawable(context, backgroundResId);
            Intrinsics.checkNotNull(drawable);
            drawable = drawable.mutate();
            drawable.setTintList(colorStateList);
            ViewCompat.setBackground(view, drawable);
        } else {
            view.setBackgroundResource(backgroundResId);
        }
    }

    public WeatherIndicatorView(Context context) {
        this(context, null);
    }

    public WeatherIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int colorTextWhiteLevel1 = ViewUtil.toResColor(R.color.colorTextWhiteLevel1);
        int colorTextWhiteLevel2 = ViewUtil.toResColor(R.color.colorTextWhiteLevel2);
        tintIndicator(colorTextWhiteLevel1, colorTextWhiteLevel2);
    }

    @DrawableRes
    private int getIndicatorBackgroundResId(boolean isSelected, int position) {
        // Position 0 always gets the location icon, and any other position gets the superclass's
        // selected or unselected id; for example, position 2 unselected gives
        // mIndicatorUnselectedBackgroundResId.
        return position == 0 ? (isSelected ? firstDotResId : firstDotUnselectedResId) :
                (isSelected ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId);
    }

    @Override
    public void animatePageSelected(int position) {
        if (position == mLastPosition) return;

        // Ending a running animation first jumps its current target to the final state, so that
        // dot is not left halfway when the animator is retargeted.
        if (mAnimatorIn.isRunning()) {
            mAnimatorIn.end();
            mAnimatorIn.cancel();
        }

        if (mAnimatorOut.isRunning()) {
            mAnimatorOut.end();
            mAnimatorOut.cancel();
        }

        // A negative mLastPosition means no dot is selected yet, and getChildAt returns null past
        // the last dot; both cases skip the revert.
        if (mLastPosition >= 0) {
            View currentIndicator = getChildAt(mLastPosition);
            if (currentIndicator != null) {
                bindIndicatorBackground(currentIndicator, getIndicatorBackgroundResId(false, mLastPosition), mIndicatorTintUnselectedColor);
                mAnimatorIn.setTarget(currentIndicator);
                mAnimatorIn.start();
            }
        }

        View selectedIndicator = getChildAt(position);
        if (selectedIndicator != null) {
            bindIndicatorBackground(selectedIndicator, getIndicatorBackgroundResId(true, position), mIndicatorTintColor);
            mAnimatorOut.setTarget(selectedIndicator);
            mAnimatorOut.start();
        }

        // Stored last so that the next call reverts this dot.
        mLastPosition = position;
    }

    /**
     * 按选中状态为每个圆点设置背景和着色
     */
    @Override
    public void changeIndicatorBackground() {
        int indicatorCount = getChildCount();
        if (indicatorCount <= 0) {
            return;
        }
        ColorStateList colorStateList = null;
        for (int i = 0; i < indicatorCount; i ++) {
            View dot = getChildAt(i);

            // With three dots and mLastPosition 1, dot 0 gets the location icon with the
            // unselected tint, dot 1 the selected background and tint, and dot 2 the unselected
            // ones.
            if (i == mLastPosition) {
                colorStateList = mIndicatorTintColor;
            } else {
                colorStateList = mIndicatorTintUnselectedColor;
            }

            @DrawableRes
            int drawableId = getIndicatorBackgroundResId(i == mLastPosition, i);

            bindIndicatorBackground(dot, drawableId, colorStateList);
        }
    }

    @Override
    public void createIndicators(int count, int currentPosition) {
        // Both shared animators are ended before any dots are removed or rebound.
        if (mImmediateAnimatorOut.isRunning()) {
            mImmediateAnimatorOut.end();
            mImmediateAnimatorOut.cancel();
        }

        if (mImmediateAnimatorIn.isRunning()) {
            mImmediateAnimatorIn.end();
            mImmediateAnimatorIn.cancel();
        }

        int childCount = getChildCount();
        // Existing dots are reused, and only the difference is removed or added, so the child
        // count ends equal to count.
        if (count < childCount) {
            // With five dots, a count of 3 removes the dots at index 3 and 4, and a count of 7
            // adds two at the end.
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int addCount = count - childCount;
            int orientation = getOrientation();
            for (int index = 0; index < addCount; index ++) {
                addIndicator(orientation);
            }
        }

        View indicator;
        for (int i = 0; i < count; i ++) {
            indicator = getChildAt(i);
            Animator animator;
            if (currentPosition == i) {
                bindIndicatorBackground(indicator, getIndicatorBackgroundResId(true, i), mIndicatorTintColor);
                mImmediateAnimatorOut.setTarget(indicator);
                mImmediateAnimatorOut.start();
                animator = mImmediateAnimatorOut;
            } else {
                bindIndicatorBackground(indicator, getIndicatorBackgroundResId(false, i), mIndicatorTintUnselectedColor);
                mImmediateAnimatorIn.setTarget(indicator);
                mImmediateAnimatorIn.start();
                animator = mImmediateAnimatorIn;
            }
            // Starting and then ending at once jumps the dot to the animator's end state with no
            // visible animation, and this must finish before the same animator is retargeted to
            // the next dot.
            animator.end();
        }

        // A currentPosition outside 0 to count - 1 leaves every dot unselected.
        mLastPosition = currentPosition;
    }

    @Override
    public void initialize(@NonNull Config config) {
        super.initialize(config);
    }
}
