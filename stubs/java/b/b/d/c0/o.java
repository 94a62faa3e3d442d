// Stands in for the JSON library's field excluder.
package b.b.d.c0;

public class o {
    /** The default excluder. */
    public static final o g = new o();
}
