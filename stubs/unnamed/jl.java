// Stand-in: an argument type of composables ComposableBlock restarts (ml.a, vl.a); what it is, is not known.
package unnamed;

public interface jl {
}
