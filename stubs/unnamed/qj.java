// Stand-in: Compose's CompositionContext under its obfuscated name (the type of the view-tag value).
package unnamed;

public abstract class qj {
}
