/*
 * Provides one process-wide set of executors for tasks: a thread pool, a single-thread scheduler,
 * an executor that runs work inline on the caller, and one that posts work to the main looper. The
 * static instance is built when the class initializes. Its constructor calls c() once to make the
 * pool, and a() and b() then return the stored pool and scheduler rather than new ones. Every
 * method except the constructor first asks HanselCrashReporter for a Patch and, when one is
 * returned, uses the patch's result instead of running its own body. ImmediateExecutor passes work
 * to the pool from a() once nesting on one thread grows too deep.
 */
package com.lorvetro.app.tasks;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executors for use with Tasks.
 */
@HanselInclude
public final class BoltsExecutors {

	/**
	 * Pool sizes are derived from the processor count: with 4 processors the pool keeps 5 core
	 * threads and allows up to 9.
	 */
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	static final int corePoolSize = cpuCount + 1;
	static final int maxPoolSize = cpuCount * 2 + 1;

	/**
	 * Built during class initialization, so the first use of any static member here creates all
	 * four executors.
	 */
	private static final BoltsExecutors instance = new BoltsExecutors();

	private final ExecutorService executor;
	private final ScheduledExecutorService scheduledExecutor;
	private final Executor immediateExecutor;
	private final Executor uiThreadExecutor;

	private BoltsExecutors() {
		// c() makes a fresh pool on each call; calling it only here means an unpatched a() always
		// returns this one stored pool.
		executor = c();
		scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
		immediateExecutor = new ImmediateExecutor();
		uiThreadExecutor = new UIThreadExecutor();
	}

	/**
	 * Returns the shared pool from the constructor, not a new one; ImmediateExecutor sends its
	 * overflow work here.
	 */
	public static ExecutorService a() {
		Patch patch = HanselCrashReporter.getPatch(BoltsExecutors.class, "a", null);
		if (patch != null) {
			return (ExecutorService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
				.setTarget(BoltsExecutors.class).setArguments(new Object[0]).toPatchJoinPoint());
		}
		return instance.executor;
	}

	/**
	 * Returns the shared scheduler, so all scheduled work here runs on one thread.
	 */
	public static ScheduledExecutorService b() {
		Patch patch = HanselCrashReporter.getPatch(BoltsExecutors.class, "b", null);
		if (patch != null) {
			return (ScheduledExecutorService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
				.setTarget(BoltsExecutors.class).setArguments(new Object[0]).toPatchJoinPoint());
		}
		return instance.scheduledExecutor;
	}

	/**
	 * Builds a new pool on every call, with sizes from the fields above, a one-second keep-alive
	 * and an unbounded LinkedBlockingQueue. Passing true to a(pool, value) lets core threads time
	 * out as well, so a pool left idle for a second can shrink to no threads.
	 */
	public static ExecutorService c() {
		Patch patch = HanselCrashReporter.getPatch(BoltsExecutors.class, "c", null);
		if (patch != null) {
			return (ExecutorService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
				.setTarget(BoltsExecutors.class).setArguments(new Object[0]).toPatchJoinPoint());
		}
		ThreadPoolExecutor executor2 =
			new ThreadPoolExecutor(
				corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

		a(executor2, true);
		return executor2;
	}

	/**
	 * The lint check is suppressed because allowCoreThreadTimeOut is only called on Gingerbread or
	 * later; on older API levels the call is skipped and core threads stay alive.
	 */
	@SuppressLint("NewApi")
	public static void a(ThreadPoolExecutor executor, boolean value) {
		Patch patch = HanselCrashReporter.getPatch(BoltsExecutors.class, "a", ThreadPoolExecutor.class, boolean.class);
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
				.setMethod(patch.getMethodForPatch()).setTarget(BoltsExecutors.class)
				.setArguments(new Object[]{executor, new Boolean(value)}).toPatchJoinPoint());
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			executor.allowCoreThreadTimeOut(value);
		}
	}

	/**
	 * An {@link Executor} that runs the runnable immediately in the calling thread unless the
	 * nesting runs too deep, at which point it hands the runnable to {@link BoltsExecutors#a()}
	 * to trim the call stack.
	 */
	@HanselInclude
	static class ImmediateExecutor implements Executor {

		/**
		 * Nesting count per thread, so deep chains on one thread never push another thread's work
		 * to the pool; a() and b() must stay paired around each run.
		 */
		private ThreadLocal<Integer> executionDepth = new ThreadLocal<>();
		/**
		 * Depths 1 through 15 run inline; the 16th nested call goes to the pool.
		 */
		private static final int MAX_DEPTH = 15;

		/**
		 * Increments this thread's depth, treating no stored value as 0, so the first call on a
		 * thread returns 1.
		 */
		private int a() {
			Patch patch = HanselCrashReporter.getPatch(ImmediateExecutor.class, "a", null);
			if (patch != null) {
				return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint()));
			}
			Integer current = executionDepth.get();
			int depth = (current == null ? 0 : current) + 1;
			executionDepth.set(depth);
			return depth;
		}

		/**
		 * Decrements the depth and removes the thread-local entry when it reaches 0, so an idle
		 * thread keeps no stored value.
		 */
		private int b() {
			Patch patch = HanselCrashReporter.getPatch(ImmediateExecutor.class, "b", null);
			if (patch != null) {
				return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint()));
			}
			Integer current = executionDepth.get();
			int depth = (current == null ? 0 : current) - 1;
			if (depth == 0) {
				executionDepth.remove();
			} else {
				executionDepth.set(depth);
			}
			return depth;
		}

		@Override
		public void execute(@NonNull Runnable command) {
			Patch patch = HanselCrashReporter.getPatch(ImmediateExecutor.class, "execute", Runnable.class);
			if (patch != null) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{command})
					.toPatchJoinPoint());
				return;
			}
			// Depth is raised before the check and lowered in finally, so an exception from the
			// command still restores the count. A command handed to the pool at depth 16 starts
			// over at that pool thread's own depth.
			int depth = a();
			try {
				if (depth <= MAX_DEPTH) {
					command.run();
				} else {
					BoltsExecutors.a().execute(command);
				}
			} finally {
				b();
			}
		}
	}

	/**
	 * An {@link Executor} that runs tasks on the UI thread
	 */
	@HanselInclude
	static class UIThreadExecutor implements Executor {
		@Override
		public void execute(@NonNull final Runnable command) {
			Patch patch = HanselCrashReporter.getPatch(UIThreadExecutor.class, "execute", Runnable.class);
			if (patch != null) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{command})
					.toPatchJoinPoint());
				return;
			}
			// A new Handler on the main looper posts the command, so it runs later on the main
			// thread even when execute is already called from that thread.
			new Handler(Looper.getMainLooper()).post(command);
		}
	}
}
