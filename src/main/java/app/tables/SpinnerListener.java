/*
 * When spinner code 7 changes, scans the app's private file filename.txt for the definition whose
 * title and order match. It stores that whole line in naqshM.numberText for fillSquare.
 */
package app.tables;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import net.welmevik.aamilps.naqshM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The spinners of naqshM, picked by code. 7: the chosen definition of filename.txt (the line with
 * that title and the current order) becomes the current one, in numberText.
 */
public class SpinnerListener implements AdapterView.OnItemSelectedListener {

    public final naqshM activity;
    public final Spinner spinner;
    public final int code;

    public SpinnerListener(naqshM activity, Spinner spinner, int code) {
        this.activity = activity;
        this.spinner = spinner;
        this.code = code;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (code) {
            case 7:
                String title = String.valueOf(spinner.getItemAtPosition(position));
                // openFileInput reads the app's private files, not its assets. A missing file or a
                // read error is only printed, and numberText keeps its old line.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(activity.openFileInput("filename.txt"), "UTF-8"))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        String[] fields = line.split("\\s*;\\s*");
                        // Each line read before a match needs at least six fields with a whole
                        // number in the sixth. The first match wins, and with no match numberText
                        // is unchanged.
                        if (fields[0].equals(title) && Integer.parseInt(fields[5]) == activity.mode) {
                            activity.numberText = line;
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
