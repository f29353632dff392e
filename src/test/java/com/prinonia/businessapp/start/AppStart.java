package com.prinonia.businessapp.start;

import android.app.Activity;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.prinonia.businessapp.host.AppRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, as StartApp runs it: launcher activity, screen text printed, PNG saved. */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String line : AppDriver.screenText(activity)) {
            System.out.println("  " + line);
        }
        File png = AppDriver.savePng(activity, new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
