// Stand-in: the completion-handler type of kotlinx's three-argument invokeOnCompletion, under its obfuscated name.
package unnamed;

public interface i3 {
}
