/*
 * Declares an empty final class with no fields or methods.
 */
package mobi.almebex.hud.base;

public final class ResourceIndex {
}
