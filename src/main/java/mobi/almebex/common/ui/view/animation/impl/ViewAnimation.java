/*
 * Slides a view vertically by its own height with a TranslateAnimation and acts as that
 * animation's listener, so hiding the view and running the end action happen in its own callbacks.
 * create and the setters return the same instance, so calls chain. setView must come before start,
 * because start and onAnimationEnd both use the view.
 */
package mobi.almebex.common.ui.view.animation.impl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import mobi.almebex.common.ui.view.animation.AnimationDirection;
import mobi.almebex.common.ui.view.animation.ViewAnimator;

/**
 * Slides a view up from below its own bottom edge (IN, ends VISIBLE) or down out of sight (OUT,
 * ends GONE). The end action runs after that.
 */
public class ViewAnimation implements ViewAnimator, Animation.AnimationListener {

    /**
     * Length of the slide, in milliseconds.
     */
    private static final long DURATION = 300;

    private final AnimationDirection direction;
    private View view;
    private Runnable endAction;

    private ViewAnimation(AnimationDirection direction) {
        this.direction = direction;
    }

    public static ViewAnimation create(AnimationDirection direction) {
        return new ViewAnimation(direction);
    }

    /**
     * Returns the ViewAnimator type, so a chain goes on with setEndAction and start.
     */
    public ViewAnimator setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewAnimator setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    @Override
    public void start() {
        // Y offsets are fractions of the view's own height. IN runs from 1 (one full height below
        // its place) to 0 (its laid-out place), and OUT runs from 0 to 1.
        float from = direction == AnimationDirection.IN ? 1f : 0f;
        float to = direction == AnimationDirection.IN ? 0f : 1f;
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(DURATION);
        // Fill-after keeps the view drawn at its end offset once the animation stops, so an OUT
        // view does not jump back into place before it is made GONE. An IN view already ends at
        // its own place.
        animation.setFillAfter(direction == AnimationDirection.OUT);
        animation.setAnimationListener(this);
        // Made VISIBLE before starting so that a GONE view can slide in. An OUT view is normally
        // shown already.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is hidden before the end action runs, so the action sees it GONE.
        if (direction == AnimationDirection.OUT) {
            view.setVisibility(View.GONE);
        }
        if (endAction != null) {
            endAction.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
