// Stand-in: Compose's Composer interface under its obfuscated name. Callers cast to the composer
// (UiComposerImpl, reachable as ComposerImpl and oj too) before calling it.
package unnamed;

public interface jj {
}
