/*
 * Replays a file of GameJni calls against the real activity and the stubbed SDKs, one line at a
 * time. Each line's first word picks a static GameJni method by reflection, and the rest of the
 * line is split into its arguments and converted. After each call, the effects are read at once
 * and printed: the return value, any started intent together with the intents nested in it, a
 * running vibration, the Toasts added, and the content view tree when it changed. The main looper
 * is then idled, so work the call posted runs before the next line.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start: plays Android's and the engine's part and no more. It starts the app as Android does,
 * then calls the GameJni methods named in the file given by -Dcalls, one "method arg..." a line,
 * as the game's script would, printing what each returns, what the host is asked to show and the
 * log. Not a test: the plain test run leaves it out. Run: mvn -B -q test -Dtest=Start -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Every Log call, including the stubs' reports, goes straight to standard output.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // describe never returns an empty string, so the first call always prints the screen.
        String screen = "";
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            Method method = null;
            for (Method candidate : GameJni.class.getDeclaredMethods()) {
                // The trailing space makes the match exact, so vibrate does not match a line
                // starting vibrateX; a bare name matches a call with no arguments.
                if (line.startsWith(candidate.getName() + " ") || line.equals(candidate.getName())) {
                    method = candidate;
                }
            }
            Class<?>[] types = method.getParameterTypes();
            String[] words = line.split(" ", types.length + 1);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only int parameters are parsed; any other type gets the raw word, so each method
                // can take only String and int arguments.
                args[i] = types[i] == int.class ? Integer.parseInt(words[i + 1]) : words[i + 1];
            }
            System.out.println("> " + line);
            // Count taken before the call, so only the Toasts this call added are reported.
            int toasts = ShadowToast.shownToastCount();
            // The target is null because GameJni's methods are called statically.
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class) {
                System.out.println(result);
            }
            // Follows each EXTRA_INTENT inward, so a chooser prints first and the send intent
            // inside it prints next.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null;
                    i = i.getParcelableExtra(Intent.EXTRA_INTENT)) {
                System.out.println("host starts " + i + " " + i.getExtras());
            }
            if (vibrator.isVibrating()) {
                System.out.println("host vibrates " + vibrator.getMilliseconds() + " ms");
                // Advances the clock by the vibration's length, e.g. 300 ms for vibrate 300, so it
                // has ended before the next line and is not printed again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("host shows " + (ShadowToast.shownToastCount() - toasts)
                        + " toasts, the last: " + ShadowToast.getTextOfLatestToast());
            }
            String now = describe(activity.findViewById(android.R.id.content));
            // Printed only on change, so calls that leave the screen as it was add no line.
            if (!now.equals(screen)) {
                System.out.println("host screen " + now);
                screen = now;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each view prints as its class name, marked INVISIBLE unless visible (GONE included), with
     * its children bracketed in order after it.
     */
    private static String describe(View view) {
        String text = view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : " INVISIBLE");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += " [" + describe(((ViewGroup) view).getChildAt(i)) + "]";
            }
        }
        return text;
    }
}
