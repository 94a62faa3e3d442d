// Stands in for the network library's listener holder: the success and error callbacks of a request.
package b.a.b;

public class o {
    /** Receives the response of a request that succeeded. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Receives the error of a request that failed. */
    public interface a_2 {
        void a(s error);
    }
}
