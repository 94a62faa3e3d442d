// Stands in for the network library's request error.
package b.a.b;

/** Why a request failed: an I/O error or a status outside 2xx. */
public class s extends Exception {
    public s(Throwable cause) {
        super(cause);
    }
}
