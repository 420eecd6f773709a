// Stand-in: kotlinx.coroutines' NotCompleted marker under the name the files call it by.
package unnamed;

public interface tg0 {
}
