/*
 * Starts a screen chosen by class name. A name that resolves to an Activity subclass is launched
 * through an intent; any other class is instantiated and its runIntent methods are called with the
 * calling activity.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Helpers to launch into the correct activity type. */
public final class ActivityLauncher {

    /**
     * ActivityLifecycleHelper.prepareLaunch is called before the StartActivityRunnable is handed
     * to launch, and that order is kept for every intent started here.
     */
    public static void startIntent(Activity activity, Intent intent) {
        ActivityLifecycleHelper.prepareLaunch();
        ActivityLifecycleHelper.launch(activity, new StartActivityRunnable(activity, intent));
    }

    public static void launchNamedActivity(Activity activity, String packageClassName, String objType) {
        Class intentClass;
        // The name is relative to the app's package, so package com.example.app and name ui.Main
        // give com.example.app.ui.Main.
        String fullPackage = activity.getPackageName() + "." + packageClassName;
        try {
            if (android.app.Activity.class.isAssignableFrom(intentClass = Class.forName(fullPackage))) {
                Intent intent = new Intent(activity, intentClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.startIntent(activity, intent);
            } else {
                // Classes that are not activities get their runIntent method called instead.
                Object instance = intentClass.newInstance();
                // Only methods declared on the class itself are searched. Every one named
                // runIntent is invoked with the activity, and exceptions thrown inside it are
                // swallowed.
                for (Method method : intentClass.getDeclaredMethods()) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, activity);
                        } catch (InvocationTargetException ite) {
                            // ignore
                        }
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
            // unknown class: nothing to launch
        } catch (InstantiationException | IllegalAccessException e) {
            // ignore
        }
    }
}
