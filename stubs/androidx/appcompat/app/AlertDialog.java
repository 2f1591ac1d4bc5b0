/*
 * Stand-in for androidx.appcompat.app.AlertDialog and its Builder: only the members that the app calls,
 * under the short names it uses (Builder.t() is create()), built on the platform android.app.AlertDialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** create */
        public AlertDialog t() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setView(view);
            return dialog;
        }
    }
}
