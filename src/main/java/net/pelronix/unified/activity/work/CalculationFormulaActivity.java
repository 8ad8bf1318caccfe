/*
 * Shows the activity_calculation_formula layout, with no logic of its own; show(Context) starts it
 * with a plain intent carrying no extras.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.pelronix.unified.R;

public class CalculationFormulaActivity extends AppCompatActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, CalculationFormulaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only inflates the layout and reads nothing from savedInstanceState or the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_formula);
    }
}
