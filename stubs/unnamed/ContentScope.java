// Stand-in: Compose's PaddingValues under the name ScreenContentLambda calls it by; fk0 is the one kind.
package unnamed;

public interface ContentScope {
}
