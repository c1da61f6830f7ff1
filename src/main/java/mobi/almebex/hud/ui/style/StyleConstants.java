/*
 * Declares an empty final class with no members or constructor of its own.
 */
package mobi.almebex.hud.ui.style;

public final class StyleConstants {
}
