// Stand-in: an argument type of the composable lambda ComposableBlock 8 builds; what it is, is not known.
package unnamed;

public interface ou0 {
}
