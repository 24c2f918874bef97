package com.example.jspl_angul;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: runs the stand-in of stubs/ as its own process, and drives the main looper and dialogs. */
final class TestHost {
    private TestHost() {
    }

    /** Starts the stand-in unless its port is open already. */
    static synchronized void ensureRunning() throws Exception {
        if (isUp()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("stub.gson"), "stubs/PortalStub.java")
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/stub.log")))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long end = System.currentTimeMillis() + 60_000;
        while (!isUp()) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("the stand-in did not start; see target/stub.log");
            }
            Thread.sleep(200);
        }
    }

    /** Stops every stand-in process on this machine, however it was started. */
    static synchronized void stop() throws Exception {
        ProcessHandle.allProcesses()
                .filter(p -> p.info().commandLine().map(c -> c.contains("stubs/PortalStub.java")).orElse(false))
                .forEach(ProcessHandle::destroy);
        long end = System.currentTimeMillis() + 30_000;
        while (isUp() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
    }

    static boolean isUp() {
        try (Socket ignored = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds (at most 20 s), then once more. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    /** Clicks a button of an AndroidX or platform alert dialog and runs what the click posts. */
    static void click(Dialog dialog, int which) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** What the stand-in answers to a GET of that URL of the app's. */
    static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The items that a spinner offers; none while it has no adapter. */
    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Chooses an item of the activity's drawer (nav_view); returns the screen it started, if any. */
    static Intent drawerItem(Activity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }
}
