/*
 * Wraps a ThreadPoolExecutor sized from the CPU count, with a bounded queue and named threads at
 * maximum priority. execute simply forwards tasks to it, and each instance owns a separate pool.
 */
package com.example.ourom.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CustomThreadPool {

    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors, the pool keeps 8 core threads and may grow to 32. Extra threads start
     * only once 100 tasks are waiting, and idle threads above the core count end after 30 seconds.
     */
    public static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 4;
    private static final int KEEP_ALIVE_TIME = 30; // seconds
    private static final int QUEUE_CAPACITY = 100;

    public final ThreadPoolExecutor executor;

    /**
     * When every thread is busy and the queue is full, CallerRunsPolicy runs the new task on the
     * thread that called execute. That caller is then blocked until the task finishes.
     */
    public CustomThreadPool() {
        // 创建队列，用于存放等待执行的任务
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
        // 创建线程工厂，用于命名、分配优先级等
        ThreadFactory threadFactory = new CustomThreadFactory();
        // 创建拒绝策略，用于处理超出队列容量的任务
        RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy();

        // 创建线程池
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                queue,
                threadFactory,
                handler
        );
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class CustomThreadFactory implements ThreadFactory {
        public int counter = 0;

        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task);
            // Threads are named CustomThread-0, CustomThread-1 and so on, counted separately for
            // each factory.
            thread.setName("CustomThread-" + counter++);
            thread.setPriority(Thread.MAX_PRIORITY); // 设置线程优先级
            return thread;
        }
    }
}
