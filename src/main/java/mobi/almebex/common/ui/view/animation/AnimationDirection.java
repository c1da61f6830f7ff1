/*
 * Names the two directions ViewAnimation slides a view: in or out.
 */
package mobi.almebex.common.ui.view.animation;

/**
 * IN brings a view onto the screen, OUT takes it off.
 */
public enum AnimationDirection {
    IN,
    OUT
}
