// Stand-in: the type the files give the empty-slot marker ij.a (and, as a shared type, some
// arrangement constants): a marker interface.
package unnamed;

public interface b51 {
}
