/*
 * Final class with an empty body: no fields, methods or constructors are declared.
 */
package mobi.almebex.hud.objects;

public final class SpeedObjects {
}
