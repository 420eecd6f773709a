// Stand-in: a kotlinx.coroutines coordinator that InspectorEffectJob's second variant launches work for; the
// project never builds one, so it has no members.
package unnamed;

public final class m21 {
}
