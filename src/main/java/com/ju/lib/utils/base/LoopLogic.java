/*
 * Runs a callback on each list item on the calling thread, then blocks until reduceCount has been
 * called once per item or a timeout passes. The pending count and the start stamp are set at
 * construction. An instance therefore serves one process() call, and the timeout runs from
 * construction rather than from process(). reduceCount may be called from the callbacks or from
 * other threads.
 */
package com.ju.lib.utils.base;

import com.ju.lib.utils.log.LogUtil;

import java.util.List;

/**
 * 对列表逐项执行回调，然后主动等待所有项通过reduceCount()完成或超时。
 * 用法：
 * new LoopLogic(list).process(new IMethod<Integer>() {
 *    @Override
 *    public void run(Integer opt) {
 *    }
 * });
 */

public class LoopLogic<T> {

    public interface IMethod<T> {
        public void run(T opt);
    }

    private static final String TAG = "LoopLogic";

    private static class CountParam {
        public CountParam(int count, long stamp) {
            this.count = count;
            this.stamp = stamp;
        }
        // process() reads this while other threads may call reduceCount().
        public volatile int count;
        public long stamp;
    }

    private List<T> mList;
    private CountParam mCountParam;
    /**
     * 15 seconds, also used when the given duration is negative.
     */
    private static final long DEFAULT_OVER_TIME_DURATION = 15 * 1000;
    private long mOverTimeDuration = DEFAULT_OVER_TIME_DURATION;

    public LoopLogic(List<T> list) {
        mList = list;
        mCountParam = new CountParam(mList.size(), System.currentTimeMillis());
    }

    public LoopLogic(List<T> list, long overTimeDuration) {
        mList = list;
        mOverTimeDuration = overTimeDuration < 0 ? mOverTimeDuration : overTimeDuration;
        mCountParam = new CountParam(mList.size(), System.currentTimeMillis());
    }

    public void process(IMethod method) {
        long startStamp = System.currentTimeMillis();

        for (T entry : mList) {
            method.run(entry);
        }
        // 等待结束
        while (true) {
            long stamp = System.currentTimeMillis();
            if (stamp - mCountParam.stamp > mOverTimeDuration) {
                LogUtil.w(TAG, "process(), overtime, counts : ", mCountParam.count);
                break;
            }
            // The loop spins without sleeping. An empty list starts with count 0, so it returns on
            // the first pass.
            if (mCountParam.count == 0) {
                break;
            }
        }
        long endStamp = System.currentTimeMillis();
        LogUtil.d(TAG, "process(), duration : ", endStamp - startStamp);
    }

    public void reduceCount() {
        synchronized (mCountParam) {
            // The guard keeps the count from going below 0 when reduceCount is called more times
            // than there are items.
            if (mCountParam.count != 0) {
                mCountParam.count -= 1;
            }
        }
    }
}
