// Stand-in: ComposeUiNode's node constructor (see xj) under the name NearbyUi call it by.
package unnamed;

public interface Factory {
}
