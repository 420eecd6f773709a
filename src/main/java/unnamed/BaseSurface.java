/*
 * An abstract subclass of ComposeSupport that declares no members of its own.
 */
package unnamed;

public abstract class BaseSurface extends ComposeSupport {}
