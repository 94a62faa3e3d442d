package a.b.k;

/** Stands in for the support library's window-decor action bar (the framework bar). */
public class x extends a_2 {
}
