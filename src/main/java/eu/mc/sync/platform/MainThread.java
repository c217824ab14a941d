/*
 * Hands a Work to the given Scheduler and blocks until it returns, throws, or timeoutSeconds pass;
 * throwing or timing out gives a failed outcome, and a timed-out task keeps running.
 */
package eu.mc.sync.platform;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public final class MainThread {

    public interface Scheduler {
        void run(Runnable task);
    }

    public interface Work {
        CommandOutcome call();
    }

    public static CommandOutcome call(Scheduler scheduler, Work work, int timeoutSeconds) {
        return CompletableFuture.supplyAsync(work::call, scheduler::run)
                .completeOnTimeout(CommandOutcome.failed("Timed out."), timeoutSeconds, TimeUnit.SECONDS)
                .exceptionally(error -> CommandOutcome.failed(error.getMessage()))
                .join();
    }
}
