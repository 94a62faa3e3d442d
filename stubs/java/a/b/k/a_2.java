package a.b.k;

/** Stands in for the support library's action bar: the base of the decor and toolbar bars. */
public class a_2 {
    /** Called on this bar when a toolbar replaces it. */
    public void h() {
    }
}
