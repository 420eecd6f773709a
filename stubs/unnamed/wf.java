// Stand-in: kotlinx.coroutines.ChildHandle under the name the files call it by.
package unnamed;

public interface wf {
}
