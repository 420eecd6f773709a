// Stand-in: the task InspectorEffectJob's second variant hands to its coordinator (see m21); no members.
package unnamed;

public final class s31 {
}
