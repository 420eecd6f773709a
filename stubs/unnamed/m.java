// Stand-in: kotlin.coroutines.AbstractCoroutineContextElement under its obfuscated name, keyed by a zm.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class m extends AbstractCoroutineContextElement {
    public m(zm key) {
        super(key);
    }
}
