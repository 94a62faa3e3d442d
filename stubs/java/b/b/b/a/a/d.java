// Stands in for the ad service's ad request.
package b.b.b.a.a;

public class d {
    /** Builds an ad request. */
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
