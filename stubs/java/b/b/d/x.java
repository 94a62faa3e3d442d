// Stands in for the JSON library's long serialization policy.
package b.b.d;

public enum x {
    DEFAULT
}
