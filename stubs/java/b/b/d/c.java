// Stands in for the JSON library's field naming policy.
package b.b.d;

public enum c {
    IDENTITY
}
