// Stand-in: kotlinx.coroutines.ChildHandle under its obfuscated name.
package unnamed;

public interface wf {
}
