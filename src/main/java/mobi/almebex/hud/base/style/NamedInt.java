/*
 * Pairs a name with an int; the no-argument form keeps name "none" and value 0.
 */
package mobi.almebex.hud.base.style;

public class NamedInt {
    private String name = "none";
    private int value = 0;
    private boolean enabled;

    public NamedInt() {
        enabled = true;
    }

    public NamedInt(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

}
