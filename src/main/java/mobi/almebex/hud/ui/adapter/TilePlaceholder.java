/*
 * Declares an empty package-private class with no fields or methods.
 */
package mobi.almebex.hud.ui.adapter;

class TilePlaceholder {

}
