// Stand-in: the completion-handler type of kotlinx's three-argument invokeOnCompletion, under the name the files call it by.
package unnamed;

public interface i3 {
}
