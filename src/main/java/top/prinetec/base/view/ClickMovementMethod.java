/*
 * Handles taps on clickable spans in a TextView. On press it selects the span under the finger,
 * and on release it runs that span's onClick. A hit flags a ContentTextView and consumes the
 * event. Misses clear the selection and go to LinkMovementMethod, and callers share one instance
 * through Companion.getInstance.
 */
package top.prinetec.base.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import g7.e_2;

import s7.i_2;

import top.prinetec.base.util.CommonUtil;

public final class ClickMovementMethod extends LinkMovementMethod {

    public static final Companion Companion = new Companion(null);
    // Shared instance, created lazily on first use
    private static final e_2<ClickMovementMethod> instanceDelegate = CommonUtil.lazyUnsafe(ClickMovementMethod$Companion$instance$2.INSTANCE);

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        i_2.f(textView, "widget");
        i_2.f(spannable, "buffer");
        i_2.f(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts the touch to layout coordinates: minus total padding, plus scroll, e.g. x
            // 120, left padding 20, scrollX 0 gives 100.
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            // Picks the line under y, then the character offset nearest x on that line.
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            // An empty range at one offset returns the spans covering it; only the first is used.
            ClickableSpan[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            i_2.e(spans, "link");
            if (!(spans.length == 0)) {
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(textView);
                    }
                } else {
                    Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
                }
                if (textView instanceof ContentTextView) {
                    ((ContentTextView) textView).setMLinkHitFlag(true);
                }
                // Consuming the event keeps the parent method from handling it too.
                return true;
            }
            // Nothing under the touch, so any selection left by an earlier press is cleared.
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(s7.e_2 marker) {
            this();
        }

        public final ClickMovementMethod getInstance() {
            // Reading the delegate builds the instance on the first call.
            return (ClickMovementMethod) ClickMovementMethod.instanceDelegate.getValue();
        }
    }
}
