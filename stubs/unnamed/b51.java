// Stand-in: the type the obfuscated files give the empty-slot marker ij.a (and, by R8 merging, some
// arrangement constants): a marker interface.
package unnamed;

public interface b51 {
}
