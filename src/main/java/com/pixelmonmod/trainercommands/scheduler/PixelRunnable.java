/*
 * Lets a Runnable schedule itself on the shared PIXEL_SCHEDULER and remember the id it was given,
 * so it can cancel itself later without keeping the returned PixelTask.
 */
package com.pixelmonmod.trainercommands.scheduler;

import com.pixelmonmod.trainercommands.TrainerCommands;

public abstract class PixelRunnable implements Runnable {

    private int taskID = -1;

    public PixelRunnable() {
    }

    public synchronized PixelTask runTask() throws IllegalArgumentException, IllegalStateException {
    	return setID(TrainerCommands.PIXEL_SCHEDULER.runTask(this));
    }

    public synchronized PixelTask runTaskLater(long delay) throws IllegalArgumentException, IllegalStateException {
    	return setID(TrainerCommands.PIXEL_SCHEDULER.runTaskLater(this, delay));
    }

	/**
     *
     * @param period the ticks to wait between runs
     * @return PixelTask that contains the id number
     */
    public synchronized PixelTask runTaskTimer(long delay, long period) throws IllegalArgumentException, IllegalStateException {
    	return setID(TrainerCommands.PIXEL_SCHEDULER.runTaskTimer(this, delay, period));
    }

    /**
     * Attempts to cancel this task.
     */
    public synchronized void cancel() {
    	// Until a run method has returned an id, this does nothing.
    	if (taskID != -1) {
    		TrainerCommands.PIXEL_SCHEDULER.cancelTask(taskID);
    	}
    }

    /**
     * Only the first id is kept; if the same object is scheduled again, the later tasks get their
     * own ids, but cancel still targets the first one.
     */
    private PixelTask setID(PixelTask task) {
        if (taskID == -1 && task.getTaskId() != -1) {
            taskID = task.getTaskId();
        }
        return task;
    }
}
