/*
 * Runs Runnables on the main thread by tick count. Any thread may schedule or cancel, but the
 * queue is only touched inside mainThreadHeartbeat. New tasks go onto a lock-free chain from first
 * to last; each heartbeat drains that chain into pendingTasks and activeTasks and then runs every
 * task that is due.
 */
package com.pixelmonmod.trainercommands.scheduler;

import com.pixelmonmod.pixelmon.Pixelmon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PixelScheduler {

	private static PixelScheduler instance;

	public static synchronized PixelScheduler getInstance() {
		if (instance == null)
		{
			instance = new PixelScheduler();
		}

		return instance;
	}

	private final AtomicInteger ids = new AtomicInteger(1);
    private volatile PixelTask first = new PixelTask();
    private final AtomicReference<PixelTask> last = new AtomicReference<PixelTask>(first);

    /**
     * Orders tasks by next run tick, then by id, so tasks due on the same tick run in creation
     * order.
     */
    private final PriorityQueue<PixelTask> pendingTasks = new PriorityQueue<PixelTask>(10, new Comparator<PixelTask>() {

		@Override
		public int compare(PixelTask o1, PixelTask o2) {
        	int value = Long.compare(o1.getNextRunTick(), o2.getNextRunTick());
            return value != 0 ? value : Integer.compare(o1.getTaskId(), o2.getTaskId());
		}
    });
    private final ArrayList<PixelTask> tempStorage = new ArrayList<PixelTask>();
    private final ConcurrentHashMap<Integer, PixelTask> activeTasks = new ConcurrentHashMap<Integer, PixelTask>();

    /**
     * Stays -1 until the first heartbeat, so a task scheduled before then with delay 0 gets tick
     * -1 and runs on that first heartbeat.
     */
    private volatile int currentTick = -1;

	public PixelTask runTask(Runnable runnable)  {
        return runTaskLater(runnable, 0);
    }

	public PixelTask runTaskLater(Runnable runnable, long delay)  {
        return runTaskTimer(runnable, delay, PixelTask.NOT_REPEATING);
    }

	public PixelTask runTaskTimer(Runnable runnable, long delay, long period) {
		if (runnable == null){
			throw new IllegalArgumentException("Runnable can not be null.");
		}
		// Negative delays become 0 and a period of 0 becomes 1 (every tick); any period below -1
		// becomes -1, a single run, so the CANCEL value cannot be passed in.
		if (delay < 0) {
			delay = 0;
		}
		if (period == 0) {
			period = 1;
		} else if (period < PixelTask.NOT_REPEATING) {
			period = PixelTask.NOT_REPEATING;
		}
        return setNextRunAndAdd(new PixelTask(runnable, nextID(), period), delay);
    }

	public void cancelTask(final int taskId) {
		// Scheduler ids start at 2, so a zero or negative id matches nothing.
		if (taskId <= 0) {
			return;
		}
		PixelTask task = activeTasks.get(taskId);

		if (task != null) {
			task.cancel0();
		}
		// Runs on the main thread when the chain is drained; it looks first in tempStorage and
		// then in pendingTasks for the task and removes it.
		task = new PixelTask(new Runnable() {
			@Override
			public void run() {
				if (!check(tempStorage)) {
					check(pendingTasks);
				}
			}
			private boolean check(final Iterable<PixelTask> it) {
				final Iterator<PixelTask> tasks = it.iterator();
				while (tasks.hasNext()) {
					final PixelTask task = tasks.next();
					if (task.getTaskId() == taskId) {
						task.cancel0();
						tasks.remove();
						return true;
					}
				}
				return false;
			}
		});
		setNextRunAndAdd(task, 0);

		// Marks matching tasks that are still in the chain, up to this cancel's own node, so that
		// the drain never moves them into the queue.
		PixelTask taskPending = first.getNext();
		while (taskPending != null) {
			if (taskPending == task) {
				return;
			}
			if (taskPending.getTaskId() == taskId) {
				taskPending.cancel0();
			}
			taskPending = taskPending.getNext();
		}
	}

	public void cancelAllTasks() {
		final PixelTask task = new PixelTask(new Runnable() {
			@Override
			public void run() {
				Iterator<PixelTask> it = activeTasks.values().iterator();
				while (it.hasNext()) {
					PixelTask task = it.next();
					task.cancel0();
					it.remove();
				}
				pendingTasks.clear();
				tempStorage.clear();
			}
		});
		setNextRunAndAdd(task, 0);

		// Every node queued before this call, and each active task, is marked cancelled at once;
		// the internal task clears the collections later on the main thread.
		PixelTask taskPending = first.getNext();
		while (taskPending != null) {
			if (taskPending == task) {
				break;
			}
			taskPending.cancel0();
			taskPending = taskPending.getNext();
		}

		for (PixelTask runner: activeTasks.values()) {
			runner.cancel0();
		}
	}

	public void mainThreadHeartbeat(final int currentTick) {

        this.currentTick = currentTick;

        // Draining first lets tasks scheduled since the last tick run now if they are due.
        processPending();

        while (!pendingTasks.isEmpty() && pendingTasks.peek().getNextRunTick() <= currentTick) {
            final PixelTask task = pendingTasks.remove();
            // A cancelled task is dropped here without running; the two-argument remove takes it
            // out only if the map still holds this same task.
            if (task.getPeriod() < PixelTask.NOT_REPEATING) {
                activeTasks.remove(task.getTaskId(), task);
                processPending();
                continue;
            }

            try {
                task.run();
            } catch (final Throwable throwable) {
                Pixelmon.LOGGER.warn(
                    String.format(
                        "Task #%s generated an exception", task.getTaskId()), throwable);
            }

            // Draining after each run lets schedules and cancels made by that task take effect
            // within this heartbeat.
            processPending();

            // Reschedule the task if this is a repeating task
            final long period = task.getPeriod();
            if (period > 0) {
                // For example, a task run at tick 100 with period 20 next runs at tick 120.
                task.setNextRunTick(currentTick + period);
                tempStorage.add(task);
            } else {
            	activeTasks.remove(task.getTaskId());
            }
        }

        pendingTasks.addAll(tempStorage);
        tempStorage.clear();
    }

	/**
	 * Swaps itself in as the tail with compareAndSet, retrying if another thread won, and only
	 * then links the old tail to it; a drain between the two steps stops at the old tail and picks
	 * the task up on a later tick.
	 */
	private void addTask(final PixelTask task) {
        final AtomicReference<PixelTask> tail = this.last;
        PixelTask tailTask = tail.get();
        while (!tail.compareAndSet(tailTask, task)) {
        	tailTask = tail.get();
        }
        tailTask.setNext(task);
    }

    private PixelTask setNextRunAndAdd(PixelTask task, long delay) {
        task.setNextRunTick(currentTick + delay);
        addTask(task);
        return task;
    }

    private void processPending(){
        PixelTask first = this.first;
        PixelTask task = first.getNext();
        PixelTask lastTask = first;

        while (task != null) {
            // Id -1 tasks, such as those made by cancelTask and cancelAllTasks, run at once on the
            // main thread; tasks already marked CANCEL are left out of the queue.
            if (task.getTaskId() == -1) {
                task.run();
            } else if (task.getPeriod() >= PixelTask.NOT_REPEATING) {
                pendingTasks.add(task);
                activeTasks.put(task.getTaskId(), task);
            }

            lastTask = task;
            task = task.getNext();
        }

        // lastTask.next needs to be null so that when we append to it we don't get CMEs.
        // however in order to safely post to it from other threads we need to ensure it is only
        // accessed by those threads once set as lastTask, hence the ordering here
        while (first != lastTask) {
            final PixelTask oldFirst = first;
            first = oldFirst.getNext();
            oldFirst.setNext(null);
        }
        this.first = lastTask;
    }

    /**
     * Starts from 1 and increments before returning, so the first id is 2.
     */
    private int nextID() {
    	return ids.incrementAndGet();
    }

}
