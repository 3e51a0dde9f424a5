/*
 * Stores zoji's spinner choices in abjadType and squareOrder, which ButtonClickListener reads when
 * a button is clicked.
 */
package app.tables;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import net.welmevik.aamilps.zoji;

/**
 * The spinners of zoji, by code: 0 the abjad type (the value abjd.txt gives the chosen label),
 * 1 the square, whose order is 3 for the first of the ten entries up to 12 for the last.
 */
public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final zoji activity;
    private final Spinner spinner;
    private final int code;

    public SpinnerItemSelectedListener(zoji activity, Spinner spinner, int code) {
        this.activity = activity;
        this.spinner = spinner;
        this.code = code;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (code) {
            case 0:
                // Looks up the selected item, not its position. An item with no entry leaves
                // abjadType null, which square treats as not saghir.
                activity.abjadType = (String) activity.abjadMap.get(spinner.getSelectedItem());
                break;
            case 1:
                // Position 0 gives order 3 and position 9 gives 12.
                activity.squareOrder = position + 3;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
