package org.bukkit.scheduler;

/**
 * Stand-in (stubs/) for Bukkit's BukkitTask: a task that runs at a tick, then every period ticks.
 */
public class BukkitTask {
    private final Runnable runnable;
    private final long period;
    private long nextTick;
    private boolean cancelled;

    public BukkitTask(Runnable runnable, long firstTick, long period) {
        this.runnable = runnable;
        this.nextTick = firstTick;
        this.period = period;
    }

    public void cancel() {cancelled = true;}

    public void runIfDue(long tick) {
        if (!cancelled && tick >= nextTick) {
            nextTick = tick + period;
            runnable.run();
        }
    }
}
