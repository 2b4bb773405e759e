/*
 * A task whose edits are grouped in batches; batchDepth counts the batches now open.
 */
package unnamed;

public class PlaybackTask {
    public int batchDepth;

    public void beginBatchEdit() {
        batchDepth++;
    }

    public void endBatchEdit() {
        batchDepth--;
    }
}
