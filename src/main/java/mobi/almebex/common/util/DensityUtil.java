/*
 * Converts dp to pixels and animates a view's height open or shut by rewriting its layout params
 * on every frame. collapseView and expandView both use heightAnimator for the frames and setHeight
 * for the writes. Both put the height back to WRAP_CONTENT when they finish, so later layouts
 * follow the content again. The view must already have layout params, and expandView also needs a
 * parent that has been laid out, since it measures against the parent's width.
 */
package mobi.almebex.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class DensityUtil {

    /**
     * Length of a collapse or expand, in milliseconds.
     */
    private static final long RESIZE_DURATION = 250;

    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density. For example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Shrinks the view's height to 0, then makes it GONE and gives its height back to its content.
     */
    public static void collapseView(final View view) {
        // Starts from the current laid-out height. A view that has not been laid out yet reports
        // 0, so nothing visibly shrinks.
        ValueAnimator animator = heightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // WRAP_CONTENT is restored only after GONE is set, so the view does not show at
                // full size again.
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        animator.start();
    }

    /**
     * Makes the view VISIBLE and grows it from 0 to its content height; endAction runs once it is
     * fully open.
     */
    public static void expandView(final View view, final Runnable endAction) {
        View parent = (View) view.getParent();
        // Measures at the parent's exact width and an unbounded height to find the height the
        // content wants, which becomes the animation's target.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Height is set to 0 before the view is made VISIBLE, so it does not show at full size for
        // a frame before the animation starts.
        setHeight(view, 0);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = heightAnimator(view, 0, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                // endAction is run without a null check, so callers must pass one.
                endAction.run();
            }
        });
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(RESIZE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofInt, so the animated value is always an Integer.
                setHeight(view, (Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Changes the view's existing params and sets them back, and setLayoutParams requests a
        // new layout for the new height.
        params.height = height;
        view.setLayoutParams(params);
    }
}
