/*
 * Stand-in for androidx.appcompat.app.AppCompatDelegate: only the switch that the app sets. The platform
 * draws vector drawables from resources itself, so the switch changes nothing.
 */
package androidx.appcompat.app;

public abstract class AppCompatDelegate {

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
