/*
 * Marks whether an edit-mode drag moves the object, resizes it, or neither.
 */
package mobi.almebex.hud.base.object.base;

public enum DragMode {
	POSITION, SIZE, UNKNOWN
}
