/*
 * Receiver interface that takes one string through receive.
 */
package mobi.almebex.hud.ui.fragment;

public interface StringSink {
    void receive(String string);
}
