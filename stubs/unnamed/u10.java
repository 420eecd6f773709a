// Stand-in: the argument type of the composable z61.a; what it is, is not known.
package unnamed;

public interface u10 {
}
