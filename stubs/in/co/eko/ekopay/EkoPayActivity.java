/*
 * Stand-in for the Eko payment SDK's EkoPayActivity, which is not served here. It makes no payment:
 * it answers unpaid at once, with RESULT_CANCELED and a "result" extra.
 */
package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("result", "Payment service not available"));
        finish();
    }
}
