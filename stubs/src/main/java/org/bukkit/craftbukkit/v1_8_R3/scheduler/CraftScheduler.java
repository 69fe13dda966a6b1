/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks by tick, on the thread that calls mainThreadHeartbeat (20 times a second on the console start). */
public final class CraftScheduler implements BukkitScheduler {
    private final List<CraftTask> tasks = new ArrayList<CraftTask>();
    private int currentTick;
    private int nextId = 1;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) throws IllegalArgumentException {
        return runTaskTimer(plugin, task, delay, -1);
    }

    /** The first run comes after delay ticks (at least one), then every period ticks while period is above 0. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) throws IllegalArgumentException {
        if (plugin == null || task == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        CraftTask scheduled = new CraftTask(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : new ArrayList<CraftTask>(tasks)) {
            if (task.owner == plugin) {
                task.cancel();
            }
        }
    }

    /** One tick: every task due runs; an exception is printed and the others go on. */
    public void mainThreadHeartbeat() {
        currentTick++;
        for (CraftTask task : new ArrayList<CraftTask>(tasks)) {
            if (!tasks.contains(task) || task.nextRun > currentTick) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun = currentTick + task.period;
            } else {
                tasks.remove(task);
            }
            try {
                task.task.run();
            } catch (Throwable ex) {
                System.out.println("[Server] Task #" + task.id + " for " + task.owner.getName() + " generated an exception");
                ex.printStackTrace(System.out);
            }
        }
    }

    private final class CraftTask implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable task;
        final long period;
        long nextRun;

        CraftTask(int id, Plugin owner, Runnable task, long nextRun, long period) {
            this.id = id;
            this.owner = owner;
            this.task = task;
            this.nextRun = nextRun;
            this.period = period;
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            tasks.remove(this);
        }
    }
}
