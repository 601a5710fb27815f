// Stand-in for Forge's Event: the base of posted events.
package net.minecraftforge.event;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
