/*
 * Base for the prompt views that InfoLayersView stacks. The constructor inflates a shared frame
 * and sizes its container to a width read from a dimension resource. It then inflates the
 * subclass's content layout into the container and lets the subclass wire its clicks. Boolean
 * hooks decide whether showing and hiding change visibility directly or run an IN or OUT
 * animation, and how a back press is handled. The listener passed in is how the click handlers
 * report back to the host.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import gps.hud.R;

import mobi.almebex.common.ui.view.animation.AnimationDirection;
import mobi.almebex.common.ui.view.animation.ViewAnimator;
import mobi.almebex.common.ui.view.animation.impl.ViewAnimation;

public abstract class BaseInfoView extends LinearLayout {

  /**
   * Several click handlers null-check this before calling it.
   */
  private InfoViewListener listener;
  /**
   * Holds the latest show or hide animation; each animated showView or hideView call replaces it.
   */
  private ViewAnimator animation;

  public BaseInfoView(Context context, InfoViewListener listener) {
    super(context);
    this.listener = listener;
    // Runs inside the constructor, so the subclass hooks it calls run before the subclass's own
    // field initializers.
    initView();
  }

  public InfoViewListener getListener() {
    return listener;
  }

  private void initView() {
    // Initialize base view
    inflate(getContext(), R.layout.view_info, this);
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    // Set fixed width for info view
    LinearLayout container = (LinearLayout) findViewById(R.id.info_container);
    // getDimension returns pixels as a float and the cast truncates it, e.g. 320.7 becomes 320.
    int width = dimenToPixels(getWidthResId());
    container.setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));

    // Initialize content
    View infoView = inflate(getContext(), getInfoViewResId(), null);
    infoView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    container.addView(infoView);
    // Called last so the subclass can find ids in both the frame and its content layout.
    setupViews();
  }

  public void showView() {
    if (showsImmediately()) {
      setVisibility(VISIBLE);
    } else {
      animation = ViewAnimation.create(AnimationDirection.IN).setView(this);
      animation.start();
    }
  }

  public void hideView(Runnable endAction) {
    // Does nothing when the view is not visible; endAction runs only through the OUT animation, so
    // an immediate or skipped hide never runs it.
    if (getVisibility() == VISIBLE) {
      if (hidesImmediately()) {
        setVisibility(GONE);
      } else {
        animation = ViewAnimation.create(AnimationDirection.OUT).setView(this);
        animation.setEndAction(endAction).start();
      }
    }
  }

  private int dimenToPixels(int id) {
    return (int) getContext().getResources().getDimension(id);
  }

  //
  // To be overridden by inheritor
  //

  protected abstract void setupViews();

  protected abstract boolean showsImmediately();

  protected abstract boolean hidesImmediately();

  public abstract boolean allowsBackPress();

  public abstract boolean closesOnBack();

  protected abstract int getInfoViewResId();

  protected abstract int getWidthResId();
}
