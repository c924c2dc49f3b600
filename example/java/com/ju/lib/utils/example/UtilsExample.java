/*
 * Runs the library the way an app would under Robolectric and prints each result. It saves a
 * SpaceInfo as JSON in the app's files directory, then reads it back as text and as an object. It
 * then takes day and month gaps between two parsed dates and shows eviction in a two-entry LRU
 * cache.
 */
package com.ju.lib.utils.example;

import com.ju.lib.utils.base.JuLruCache;
import com.ju.lib.utils.datetime.DateTimeHelper;
import com.ju.lib.utils.file.FileProcess;
import com.ju.lib.utils.system.SpaceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;

/**
 * The library used as an app would use it, under Robolectric; it prints what each call returns.
 * Run it with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsExample {

    @Test
    public void run() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "space.json").getPath();
        FileProcess.saveObjectToFile(new SpaceInfo(4096, 1000, 250, 300), path);
        System.out.println("saved " + path + ": " + FileProcess.readFromFile(path));
        System.out.println("read back: " + FileProcess.readObjectFromFile(path, SpaceInfo.class));

        Date start = DateTimeHelper.constructDateWithString("2016-01-31", "yyyy-MM-dd");
        Date end = DateTimeHelper.constructDateWithString("2016-03-01", "yyyy-MM-dd");
        System.out.println("day gap 2016-01-31 to 2016-03-01: " + DateTimeHelper.getGapDayCount(start, end));
        System.out.println("month gap: " + DateTimeHelper.getGapMonthCount(start, end));

        JuLruCache<String, Integer> cache = new JuLruCache<>(2);
        cache.putData("one", 1);
        cache.putData("two", 2);
        // Reading "one" makes it the most recently used entry. The put of "three" over the limit
        // of two therefore evicts "two", and the final getData("two") prints null.
        cache.getData("one");
        cache.putData("three", 3);
        System.out.println("cache of size 2 after three puts: " + cache.snap()
                + ", two -> " + cache.getData("two"));
    }
}
