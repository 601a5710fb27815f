// Stand-in for Forge's Event: the base of posted events, with its result and cancel flag.
package net.minecraftforge.event;

public class Event {
    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    private Result result = Result.DEFAULT;
    private boolean canceled;

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        // Forge throws for events not marked cancelable.
        canceled = cancel;
    }
}
