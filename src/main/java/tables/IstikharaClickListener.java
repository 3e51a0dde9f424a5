/*
 * Answers the istikhara from the ayat table. Code 0 adds the abjad numbers of the name and
 * question fields to choose a verse and an answer; code 1 moves to the next verse and wraps around
 * at the end. Both store the chosen row in istk's position, and verses fills currentValue with
 * that row's sura:ayah while it builds the text.
 */
package tables;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.tables.TableClickListener;

import net.welmevik.aamilps.istk;

/**
 * The buttons of istk: code 0 makes the istikhara, code 1 steps to the next verse and shows the
 * verses around it.
 */
public class IstikharaClickListener implements View.OnClickListener {

    private final istk activity;
    private final int code;

    public IstikharaClickListener(istk activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        SQLiteDatabase db = activity.db.getReadableDatabase();
        // Counted on every click; with DatabaseHelper's rows it is 49.
        long count = DatabaseUtils.queryNumEntries(db, "ayat");
        switch (code) {
            case 0:
                // The abjad numbers of the name and the question: their sum picks the verse, and
                // its remainder by 3 the answer (1 good, 2 not good, 0 wait).
                long name = TableClickListener.abjad(activity.nameInput.getText().toString());
                long question = TableClickListener.abjad(activity.textInput.getText().toString());
                long total = name + question;
                // Example: name 100 and question 60 give a total of 160, verse id 160 % 49 = 13,
                // and answer 160 % 3 = 1, "good".
                activity.position = (int) (total % count);
                activity.outputText.setText(verses(db, activity.position, activity.position));
                String[] answers;
                if (activity.language.equals("2")) {
                    answers = new String[]{"انتظر", "خير", "ليس خيرا"};
                } else if (activity.language.equals("3")) {
                    answers = new String[]{"صبر کنید", "خوب است", "خوب نیست"};
                } else {
                    answers = new String[]{"انتظار کریں", "بہتر ہے", "بہتر نہیں"};
                }
                activity.detailText.setText(answers[(int) (total % 3)] + "\n" + name + " + " + question + " = " + total);
                break;
            case 1:
                // The last id, 48, wraps to 0. The range position − 1 to position + 1 then holds
                // only ids 0 and 1, since no row has id −1.
                activity.position = (int) ((activity.position + 1) % count);
                activity.outputText.setText(verses(db, activity.position - 1, activity.position + 1));
                break;
        }
    }

    /** The verses from..to, one a line with their sura:ayah; the one at position sets currentValue. */
    private String verses(SQLiteDatabase db, int from, int to) {
        StringBuilder text = new StringBuilder();
        Cursor cursor = db.rawQuery("SELECT id, ayah, text FROM ayat WHERE id BETWEEN ? AND ? ORDER BY id",
                new String[]{String.valueOf(from), String.valueOf(to)});
        while (cursor.moveToNext()) {
            // Only the row at activity.position sets currentValue, so position must already hold
            // the new value before this call.
            if (cursor.getInt(0) == activity.position) {
                activity.currentValue = cursor.getString(1);
            }
            // A newline goes only between rows, so the text has no trailing break.
            text.append(text.length() > 0 ? "\n" : "").append(cursor.getString(2)).append(" (").append(cursor.getString(1)).append(")");
        }
        cursor.close();
        return text.toString();
    }
}
