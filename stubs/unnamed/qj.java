// Stand-in: Compose's CompositionContext under the name the files call it by (the type of the view-tag value).
package unnamed;

public abstract class qj {
}
