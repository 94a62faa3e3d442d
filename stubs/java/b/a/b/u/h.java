// Stands in for the network library's GET request for a String body.
package b.a.b.u;

import b.a.b.o;

/** A GET of url; the queue (b.a.b.n) hands the body to listener, or the failure to errorListener. */
public class h {
    public final String url;
    public final o.b_2<String> listener;
    public final o.a_2 errorListener;

    public h(String url, o.b_2<String> listener, o.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
