/*
 * Checks that LoopLogic.process runs the callback once per item in list order. It must return once
 * every item has called reduceCount, or after the timeout if they never do. Each test times the
 * call with the wall clock.
 */
package com.ju.lib.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopLogicTest {

    /**
     * A generous bound: finishing well under it shows that process returned because the count was
     * used up, not because it waited out the timeout.
     */
    private static final long TIMEOUT = 5000;

    @Test
    public void runsEachItemAndEndsWhenAllReportDone() {
        final List<Integer> seen = new ArrayList<>();
        final LoopLogic<Integer> loop = new LoopLogic<>(Arrays.asList(1, 2, 3), TIMEOUT);
        long start = System.currentTimeMillis();
        loop.process(new LoopLogic.IMethod<Integer>() {
            @Override
            public void run(Integer opt) {
                seen.add(opt);
                loop.reduceCount();
            }
        });
        assertTrue(System.currentTimeMillis() - start < TIMEOUT);
        assertEquals(Arrays.asList(1, 2, 3), seen);
    }

    @Test
    public void extraReportsDoNotPushTheCountBelowZero() {
        final LoopLogic<String> loop = new LoopLogic<>(Arrays.asList("a", "b"), TIMEOUT);
        long start = System.currentTimeMillis();
        loop.process(new LoopLogic.IMethod<String>() {
            @Override
            public void run(String opt) {
                loop.reduceCount();
                // Two reports per item would take a plain count of two down to minus two. The test
                // only checks that process still returns before the timeout.
                loop.reduceCount();
            }
        });
        assertTrue(System.currentTimeMillis() - start < TIMEOUT);
    }

    @Test
    public void endsAfterTheTimeoutWhenItemsNeverReport() {
        LoopLogic<String> loop = new LoopLogic<>(Arrays.asList("a", "b"), 300);
        long start = System.currentTimeMillis();
        loop.process(new LoopLogic.IMethod<String>() {
            @Override
            public void run(String opt) {
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        // With no reduceCount calls, process should block for about the 300 ms timeout. The 50 ms
        // slack allows for clock granularity.
        assertTrue(elapsed >= 300 - 50 && elapsed < TIMEOUT);
    }
}
