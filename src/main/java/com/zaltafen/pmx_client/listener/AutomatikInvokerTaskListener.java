/*
 * Callback receiving a task's result; DeletionHelper invokes it on the main thread.
 */
package com.zaltafen.pmx_client.listener;

public interface AutomatikInvokerTaskListener<T> {

	void onTaskFinished(T result);
}
