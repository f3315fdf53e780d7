/*
 * Holds one scheduled Runnable with its id, repeat period and next run tick, and also serves as a
 * node in the scheduler's linked chain through next. The period also carries state: -1 means run
 * once and -2 marks the task as cancelled.
 */
package com.pixelmonmod.trainercommands.scheduler;

import com.pixelmonmod.trainercommands.TrainerCommands;

public class PixelTask implements Runnable {

	public static final long NOT_REPEATING = -1L;

    public static final long CANCEL = -2L;

    private final Runnable task;

    private volatile PixelTask next = null;

    private final int id;

    private volatile long period; // -1 means no repeat

    private long nextRunTick;

	/**
	 * Serves as the chain's empty head; its null runnable is never run, because draining starts at
	 * the node after it.
	 */
	protected PixelTask() {
        this(null, -1, NOT_REPEATING);
    }

	public PixelTask(Runnable task) {
        this(task, -1, NOT_REPEATING);

    }

	protected PixelTask(Runnable task, int id, long period) {
		this.task = task;
		this.id = id;
		this.period = period;
    }

	public int getTaskId() {
        return id;
    }


	@Override
	public void run() {
		task.run();
	}


	protected long getPeriod() {
		return period;
	}


	protected void setPeriod(long period) {
		this.period = period;
	}


	protected long getNextRunTick() {
		return nextRunTick;
	}


	protected void setNextRunTick(long nextRunTick) {
		this.nextRunTick = nextRunTick;
	}


	protected PixelTask getNext() {
		return next;
	}


	protected void setNext(PixelTask next) {
		this.next = next;
	}

    public void cancel() {
        TrainerCommands.PIXEL_SCHEDULER.cancelTask(id);
    }

	/**
	 * Only marks the task; the scheduler drops it when it next reaches it in the chain or the
	 * queue.
	 */
	protected boolean cancel0() {
		setPeriod(CANCEL);
		return true;
	}
}
